package com.sytatro.sarcinamea.features.info;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the list of categories for a key and hands it to the view.
 */
public class NestedCategoriesPresenter<V extends NestedCategoriesMvpView> extends BasePresenter<V> {

    /** Backend categories key of the top-level info list. */
    private static final String INFO_CATEGORIES_KEY = "info";

    protected final DataManager dataManager;

    private List<Category> categories = new ArrayList<>();

    public NestedCategoriesPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void getInfoCategories() {
        getCategories(INFO_CATEGORIES_KEY);
    }

    public void getCategories(String key) {
        checkViewAttached();
        getView().showProgress(true);
        dataManager.getCategoriesForKey(key)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(this::onGetCategoriesSuccess, this::onError);
    }

    private void onGetCategoriesSuccess(List<Category> result) {
        // A new list each time, so lists already handed to an adapter are not changed later.
        categories = new ArrayList<>(result);
        getView().showProgress(false);
        getView().showCategories();
    }

    private void onError(Throwable throwable) {
        getView().showProgress(false);
        getView().showError(throwable);
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Nothing loads nested info categories, so this is a new empty list (the caller puts it into
     * fragment arguments).
     */
    public ArrayList<Category> getInfoSubcategories() {
        return new ArrayList<>();
    }
}
