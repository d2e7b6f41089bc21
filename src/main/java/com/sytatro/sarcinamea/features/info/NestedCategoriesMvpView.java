package com.sytatro.sarcinamea.features.info;

import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.MvpView;

/**
 * View contract for screens that show categories nested inside categories.
 */
public interface NestedCategoriesMvpView extends MvpView {

    void showProgress(boolean show);
    void showError(Throwable error);
    /**
     * Takes no list. The view reads the categories back from its presenter, as InfoFragment does.
     */
    void showCategories();
    /**
     * Show nested categories of current category
     * @param category {@link Category} whose subcategories are shown
     */
    void showSubcategories(Category category);

    /**
     * Identifies {@link Category} item that is clicked and show its details
     * @param category {@link Category} item that is clicked
     */
    void showCategoryDetails(Category category);
}
