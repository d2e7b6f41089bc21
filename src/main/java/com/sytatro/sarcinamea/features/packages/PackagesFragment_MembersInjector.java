/*
 * Fills the injected fields of PackagesFragment from providers: the base class's update helper
 * first, then the presenter and the category adapter. injectMembers sets all three on each call,
 * taking a value from each provider every time, while the static helpers set a single field
 * apiece.
 */
package com.sytatro.sarcinamea.features.packages;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.common.CategoryAdapter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagesFragment_MembersInjector implements MembersInjector<PackagesFragment> {

    private final Provider<UpdateHelper> updateHelperProvider;
    private final Provider<PackagesPresenter> packagePresenterProvider;
    private final Provider<CategoryAdapter> packagesAdapterProvider;

    public PackagesFragment_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
            Provider<PackagesPresenter> packagePresenterProvider, Provider<CategoryAdapter> packagesAdapterProvider) {
        this.updateHelperProvider = updateHelperProvider;
        this.packagePresenterProvider = packagePresenterProvider;
        this.packagesAdapterProvider = packagesAdapterProvider;
    }

    public static MembersInjector<PackagesFragment> create(Provider<UpdateHelper> updateHelperProvider,
            Provider<PackagesPresenter> packagePresenterProvider, Provider<CategoryAdapter> packagesAdapterProvider) {
        return new PackagesFragment_MembersInjector(updateHelperProvider, packagePresenterProvider,
            packagesAdapterProvider);
    }

    @Override
    public void injectMembers(PackagesFragment instance) {
        // A null instance is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base class field is set through the base class's own injector, so it is filled
            // in the same pass as this class's fields.
            BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
            instance.presenter = packagePresenterProvider.get();
            instance.categoryAdapter = packagesAdapterProvider.get();
        }
    }

    /**
     * Injects the given {@code Provider<PackagesPresenter>} into the {@code presenter} field of an
     * instance of {@link PackagesFragment}.
     */
    public static void injectPresenter(
        PackagesFragment instance, Provider<PackagesPresenter> packagePresenterProvider) {
        instance.presenter = packagePresenterProvider.get();
    }

    /**
     * Sets only the adapter field and leaves the others as they are; like injectPresenter, it
     * calls the provider once per call.
     */
    public static void injectCategoryAdapter(
        PackagesFragment instance, Provider<CategoryAdapter> packagesAdapterProvider) {
        instance.categoryAdapter = packagesAdapterProvider.get();
    }
}
