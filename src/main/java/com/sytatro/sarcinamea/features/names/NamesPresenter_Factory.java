/*
 * Builds NamesPresenter instances for dependency injection: get() constructs a presenter around a
 * repository taken from the provider, runs the member injector over that new object and returns
 * it.
 */
package com.sytatro.sarcinamea.features.names;

import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NamesPresenter_Factory implements Factory<NamesPresenter> {

    private final MembersInjector<NamesPresenter> postsPresenterMembersInjector;

    private final Provider<ToolItemRepository> rrrpRepositoryProvider;

    public NamesPresenter_Factory(MembersInjector<NamesPresenter> postsPresenterMembersInjector,
            Provider<ToolItemRepository> rrrpRepositoryProvider) {
        this.postsPresenterMembersInjector = postsPresenterMembersInjector;
        this.rrrpRepositoryProvider = rrrpRepositoryProvider;
    }

    @Override
    public NamesPresenter get() {
        // Constructor arguments come first and member injection second, so injected fields are set
        // on an already built presenter; each get() call asks the provider again and makes a new
        // presenter.
        return MembersInjectors.injectMembers(
            postsPresenterMembersInjector, new NamesPresenter(rrrpRepositoryProvider.get()));
    }

    public static Factory<NamesPresenter> create(
        MembersInjector<NamesPresenter> postsPresenterMembersInjector,
        Provider<ToolItemRepository> rrrpRepositoryProvider) {
        return new NamesPresenter_Factory(postsPresenterMembersInjector, rrrpRepositoryProvider);
    }
}
