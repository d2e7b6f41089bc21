/*
 * Shows one pregnancy article in the shared detail screen and lets the user step to neighbouring
 * articles. Its factory packs the chosen article id, the category's full article list and a
 * category title into fragment arguments. getBundle later reads them back, sets the toolbar title
 * and hands the id and list to the detail presenter. When the presenter asks for another article,
 * the fragment builds a new instance from the presenter's list and swaps it in under the same tag.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import android.os.Bundle;
import android.text.TextUtils;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.features.detail.DetailFragment;
import com.sytatro.sarcinamea.features.detail.DetailMvpView;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import java.util.ArrayList;

/**
 * The pregnancies article details screen.
 */
public class PregnancyArticleDetailFragment extends DetailFragment implements DetailMvpView {
    /**
     * Passed twice to replaceFragment, both here and from PregnancyFragment when the screen is
     * first opened.
     */
    public static final String TAG = "PregnancyArticleDetailFragment";
    private static final String BUNDLE_ARTICLE_ID = "article_id";
    private static final String BUNDLE_ARTICLE_LIST = "article_list";
    private static final String BUNDLE_CATEGORY_TITLE = "category_title";
    /**
     * Null until getBundle runs; getToolbarTitle falls back to the generic details string while it
     * is null or empty.
     */
    private String categoryTitle = null;

    /**
     * The list is stored as a parcelable ArrayList, so Article must be Parcelable; a null
     * categoryTitle ends in the default toolbar title.
     */
    public static PregnancyArticleDetailFragment getStartIntentArticle(String articleId, ArrayList<Article> articles, String categoryTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ARTICLE_ID, articleId);
        bundle.putParcelableArrayList(BUNDLE_ARTICLE_LIST, articles);
        bundle.putString(BUNDLE_CATEGORY_TITLE, categoryTitle);
        PregnancyArticleDetailFragment pregnancyArticleDetailFragment = new PregnancyArticleDetailFragment();
        pregnancyArticleDetailFragment.setArguments(bundle);
        return pregnancyArticleDetailFragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void getBundle() {
        if (getArguments() == null) {
            return;
        }
        Bundle bundle = getArguments();
        // Throws only when both the id and the list are absent; with only the id present the
        // method returns without reading anything.
        if (!bundle.containsKey(BUNDLE_ARTICLE_ID) && !bundle.containsKey(BUNDLE_ARTICLE_LIST)) {
            throw new IllegalArgumentException("Mandatory extras are null");
        }
        if (bundle.containsKey(BUNDLE_ARTICLE_LIST)) {
            ArrayList<Article> articles = bundle.getParcelableArrayList(BUNDLE_ARTICLE_LIST);
            String articleId = bundle.getString(BUNDLE_ARTICLE_ID);
            // categoryTitle is assigned before setToolbarTitle so getToolbarTitle sees the new
            // value.
            categoryTitle = bundle.getString(BUNDLE_CATEGORY_TITLE);
            setToolbarTitle();
            detailPresenter.setArticles(articleId, articles);
        }
    }

    @Override
    public String getToolbarTitle() {
        return !TextUtils.isEmpty(categoryTitle) ? categoryTitle : getString(R.string.details);
    }

    /**
     * When the previous or next button is clicked.
     * Replaces this screen with a new detail fragment for the given article.
     */
    @Override
    public void showArticleDetails(Article article) {
        // Skips navigation when the fragment is no longer attached to a context.
        if (getContext() == null) {
            return;
        }
        // Reuses the presenter's current article list and this screen's category title so the new
        // screen can keep paging through the same set.
        PregnancyArticleDetailFragment fragment = getStartIntentArticle(article.getId(), detailPresenter.getArticles(), categoryTitle);
        replaceFragment(R.id.fragmentContainer, fragment, TAG, TAG);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pregnancy_article;
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }
}
