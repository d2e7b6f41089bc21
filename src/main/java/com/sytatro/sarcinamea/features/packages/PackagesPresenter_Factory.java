/*
 * Creates PackagesPresenter instances for injection: get() builds a presenter around a DataManager
 * from the provider, applies the member injector to it and returns it.
 */
package com.sytatro.sarcinamea.features.packages;

import com.sytatro.sarcinamea.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PackagesPresenter_Factory implements Factory<PackagesPresenter> {

    private final MembersInjector<PackagesPresenter> packagesPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public PackagesPresenter_Factory(MembersInjector<PackagesPresenter> packagesPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        this.packagesPresenterMembersInjector = packagesPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PackagesPresenter get() {
        // Constructor injection runs first and field injection runs on the already built object;
        // each call makes a new presenter.
        return MembersInjectors.injectMembers(
            packagesPresenterMembersInjector, new PackagesPresenter(dataManagerProvider.get()));
    }

    /**
     * Same as calling the constructor, exposed as a static method taking the same two arguments.
     */
    public static Factory<PackagesPresenter> create(
            MembersInjector<PackagesPresenter> packagesPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new PackagesPresenter_Factory(packagesPresenterMembersInjector, dataManagerProvider);
    }
}
