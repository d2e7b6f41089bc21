/*
 * Loads the dashboard categories and articles and hands them to the attached view grouped by
 * category. getDashboardCategories chains three data-manager requests: the categories are cached
 * in categories, the first-article titles in titles, and the dashboard articles are then passed to
 * onSuccess. onSuccess files each article under every category whose id it lists and shows the
 * result. Both lists are fields shared between the chain steps and the success handler, and the
 * flatMap order fills them before onSuccess reads them. The presenter also turns a pregnancy-week
 * count into display text.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import android.text.TextUtils;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.features.common.UserPresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class PregnancyPresenter extends UserPresenter<PregnancyMvpView> {

    /**
     * Filled by getFirstArticleTitles and returned by getCategories; onSuccess adds articles into
     * the sub-category lists of these same category objects.
     */
    private final List<Category> categories = new ArrayList<>();
    /**
     * Only the first entry is read, to choose which article goes to the front of its category.
     */
    private final List<String> titles = new ArrayList<>();

    @Inject
    public PregnancyPresenter(DataManager dataManager, PreferencesHelper preferencesHelper, UserRepository userRepository) {
        super(dataManager, userRepository, preferencesHelper);
    }

    @Override
    public void attachView(PregnancyMvpView mvpView) {
        super.attachView(mvpView);
    }

    @SuppressWarnings("Convert2MethodRef")
    public void getDashboardCategories() {
        checkViewAttached();
        getView().showLoading(true);
        dataManager.getCategoriesForKey("dashboard")
                .flatMap(fullCategories -> getFirstArticleTitles(fullCategories))
                .flatMap(topTitles -> getArticles(topTitles))
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(articles -> onSuccess(articles), e -> onError(e));
    }

    /**
     * Keeps the titles from the previous step; the returned dashboard-articles request then
     * replaces them in the chain.
     */
    private SingleSource<List<Article>> getArticles(List<String> topTitles) {
        titles.clear();
        titles.addAll(topTitles);
        return dataManager.getArticlesForKey("dashboard");
    }

    /**
     * Caches the categories as a side effect, because the returned titles request replaces them in
     * the chain.
     */
    private SingleSource<List<String>> getFirstArticleTitles(List<Category> fullCategories) {
        categories.clear();
        categories.addAll(fullCategories);
        return dataManager.getFirstArticleTitle();
    }

    private void onSuccess(List<Article> articles) {
        // An empty article list is shown as an error instead of as empty categories.
        if (articles.size() == 0) {
            onError(new Throwable("Empty article list response received"));
            return;
        }

        for (Article article : articles) {
            // One article without categories stops the whole result: the view gets an error and no
            // categories, even though earlier articles were already filed.
            if (article.getCategories() == null) {
                onError(new Throwable("The article has no categories"));
                return;
            }
            // Each category id is matched against the cached categories, and the break stops at
            // the first match. Example: an article tagged "a" and "b" lands in both categories,
            // and an id that matches no category is skipped.
            for (String categoryId: article.getCategories()) {
                for (Category category: categories) {
                    if (category.getCategoryId().equals(categoryId)) {
                        // The article whose title equals the first fetched title, if any, goes to the
                        // front of its category's list. All others are appended in response order.
                        if (!titles.isEmpty() && TextUtils.equals(article.getTitle(), titles.get(0))) {
                            category.getSubCategories().add(0, article);
                        }
                        else {
                            category.getSubCategories().add(article);
                        }
                        break;
                    }
                }
            }
        }

        getView().showLoading(false);
        getView().showCategories(categories);
    }

    private void onError(Throwable e) {
        getView().showLoading(false);
        getView().showError(e);
    }

    /**
     * Counts the weeks from today through the user repository and clamps zero or negative results,
     * so -3 becomes "0" while 12 stays "12".
     */
    public String getNumberOfPregnancyWeeks(Date dueDate, Date startDate) {
        int pregnancyWeeks = userRepository.getNumberOfPregnancyWeeks(new Date(), dueDate, startDate);
        if (pregnancyWeeks <= 0) {
            return "0";
        }
        else {
            return String.valueOf(pregnancyWeeks);
        }
    }

    public List<Category> getCategories() {
        return categories;
    }
}
