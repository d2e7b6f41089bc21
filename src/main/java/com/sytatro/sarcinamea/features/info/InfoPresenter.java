package com.sytatro.sarcinamea.features.info;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.injection.ConfigPersistent;

import javax.inject.Inject;

/**
 * Presenter for the info categories screen.
 */
@ConfigPersistent
public class InfoPresenter extends NestedCategoriesPresenter<InfoMvpView> {

    /**
     * The DataManager goes straight to the base presenter.
     */
    @Inject
    public InfoPresenter(DataManager dataManager) {
        super(dataManager);
    }

    /**
     * Delegates loading to {@link NestedCategoriesPresenter} for information categories
     */
    @Override
    public void getInfoCategories() {
        // Only delegates, so the override adds no behaviour of its own.
        super.getInfoCategories();
    }

}
