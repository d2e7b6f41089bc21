package com.sytatro.sarcinamea.features.detail;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DetailPresenter with a DataManager from its provider, then passes the new presenter
 * through the members injector before returning it.
 */
public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
    private final MembersInjector<DetailPresenter> detailPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public DetailPresenter_Factory(
            MembersInjector<DetailPresenter> detailPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        this.detailPresenterMembersInjector = detailPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DetailPresenter get() {
        // Each get() call constructs a new presenter; any sharing comes from how the component
        // scopes this factory.
        return MembersInjectors.injectMembers(
                detailPresenterMembersInjector, new DetailPresenter(dataManagerProvider.get()));
    }

    public static Factory<DetailPresenter> create(
            MembersInjector<DetailPresenter> detailPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new DetailPresenter_Factory(detailPresenterMembersInjector, dataManagerProvider);
    }
}
