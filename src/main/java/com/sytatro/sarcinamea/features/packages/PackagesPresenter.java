/*
 * Presenter for the packages screen: all behaviour comes from NestedCategoriesPresenter, which
 * receives the DataManager through the injected constructor.
 */
package com.sytatro.sarcinamea.features.packages;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.features.info.NestedCategoriesPresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;

import javax.inject.Inject;

@ConfigPersistent
public class PackagesPresenter extends NestedCategoriesPresenter<PackagesMvpView> {

    @Inject
    public PackagesPresenter(DataManager dataManager) {
        super(dataManager);
    }

}
