/*
 * Loads and holds the detail screen's data. It keeps two lists that the fragment reads directly:
 * all articles, and the similar articles shown as cards. Three entry points fill them: setArticles
 * works from a list already in hand, getArticlesForCategory fetches a category's articles, and
 * getCategoryForKey fetches a category by key. Each entry point ends by hiding progress and
 * calling one show method on the attached view. The network calls register their subscriptions
 * through addDisposable.
 */
package com.sytatro.sarcinamea.features.detail;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.features.common.ErrorCode;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class DetailPresenter extends BasePresenter<DetailMvpView> {

    private final DataManager dataManager;

    /**
     * The getters return these same list objects, so whatever the fragment reads reflects the last
     * clear and refill here.
     */
    private final ArrayList<Article> similarArticles;
    private final ArrayList<Article> articles;

    @Inject
    public DetailPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
        similarArticles = new ArrayList<>();
        articles = new ArrayList<>();
    }

    @Override
    public void attachView(DetailMvpView mvpView) {
        super.attachView(mvpView);
    }

    public void setArticles(final String articleId, List<Article> articles) {
        // A null list is an error, but an empty list goes on to onSuccess and ends in the
        // not-found error.
        if (articles == null) {
            onError(new Throwable("Empty list of articles received"));
            return;
        }
        onSuccess(articleId, articles);
    }

    private void onError(Throwable e) {
        getView().showProgress(false);
        getView().showError(e);
    }

    private void onSuccess(final String articleId, List<Article> articles) {
        // Both lists are cleared first so that nothing from a previous load remains.
        this.articles.clear();
        this.similarArticles.clear();

        this.articles.addAll(articles);
        Article articleToShow = null;
        // The matching article is held aside and every other article becomes similar; if two
        // articles share the id, the later one is shown and neither is added to the similar list.
        for (Article article : articles) {
            if (article.getId().equals(articleId)) {
                articleToShow = article;
            } else {
                similarArticles.add(article);
            }
        }
        getView().showProgress(false);
        if (articleToShow != null) {
            getView().showArticle(articleToShow);
        } else {
            getView().showError(new Throwable("Could not find the specified article"));
        }
    }

    public void getArticlesForCategory(final Category category) {
        checkViewAttached();
        getView().showProgress(true);
        dataManager.getTdsArticlesForKey(category.getKey())
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(articles -> onGetCategoryArticlesSuccess(category, articles),
                        throwable -> {
                            // A NOT_ACCEPTABLE status still shows the category itself, and the
                            // lists keep their earlier contents.
                            if (NetworkUtil.isHttpStatusCode(throwable, ErrorCode.NOT_ACCEPTABLE.getValue())) {
                                getView().showProgress(false);
                                getView().showCategoryArticles(category);
                            } else {
                                onError(throwable);
                            }
                        });
    }

    private void onGetCategoryArticlesSuccess(Category category, List<Article> articles) {
        this.similarArticles.clear();
        this.articles.clear();
        // With a category, every one of its articles goes into both lists, since none is singled
        // out.
        this.similarArticles.addAll(articles);
        this.articles.addAll(articles);
        getView().showProgress(false);
        getView().showCategoryArticles(category);
    }

    public void getCategoryForKey(final String categoryKey) {
        checkViewAttached();
        getView().showProgress(true);
        dataManager.getCategoriesForKey(categoryKey)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(this::onGetCategoryForKeySuccess, this::onError);
    }

    private void onGetCategoryForKeySuccess(List<Category> categories) {
        getView().showProgress(false);
        // Only the first category returned is shown; an empty result is an error.
        if (categories.size() > 0) {
            getView().showCategoryArticles(categories.get(0));
        } else {
            onError(new Throwable("Empty categories list received"));
        }
    }

    public ArrayList<Article> getSimilarArticles() {
        return similarArticles;
    }

    public ArrayList<Article> getArticles() {
        return articles;
    }
}
