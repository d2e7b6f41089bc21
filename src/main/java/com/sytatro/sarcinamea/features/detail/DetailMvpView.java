/*
 * Callbacks through which DetailPresenter drives DetailFragment: the progress spinner, errors, one
 * article, or a category with its articles.
 */
package com.sytatro.sarcinamea.features.detail;

import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.MvpView;

public interface DetailMvpView extends MvpView {
    void showProgress(boolean show);

    void showError(Throwable error);

    void showArticle(Article article);

    void showCategoryArticles(Category category);
}
