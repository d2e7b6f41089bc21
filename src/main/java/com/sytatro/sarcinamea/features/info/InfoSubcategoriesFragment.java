/*
 * Shows the articles of one selected category, reusing DetailFragment's presenter, article adapter
 * and list behaviour with its own layout and toolbar. getStartIntentCategory packs the category
 * and an optional title into the arguments. getBundle, overriding the DetailFragment version,
 * reads them back, sets the toolbar title and asks detailPresenter for that category's articles.
 * The back icon is always shown, and the title falls back to R.string.details.
 */
package com.sytatro.sarcinamea.features.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.detail.DetailFragment;
import com.sytatro.sarcinamea.features.detail.DetailMvpView;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

public class InfoSubcategoriesFragment extends DetailFragment implements DetailMvpView {

    public static final String TAG = "InfoSubcategoriesFragment";

    private static final String BUNDLE_SELECTED_CATEGORY = "selected_category";
    private static final String BUNDLE_CATEGORY_TITLE = "category_title";

    /**
     * Starts empty, so getToolbarTitle shows the details string until a title argument is read.
     */
    private String title = "";

    public static InfoSubcategoriesFragment getStartIntentCategory(Category category,
                                                           String title) {
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_SELECTED_CATEGORY, category);
        // A null title is left out of the arguments, which keeps the default title.
        if (title != null) {
            args.putString(BUNDLE_CATEGORY_TITLE, title);
        }
        InfoSubcategoriesFragment fragment = new InfoSubcategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.view_error) ErrorView errorView;
    @BindView(R.id.layout_current_article) View currentArticleLayout;
    @BindView(R.id.rvOtherArticles) RecyclerView rvArticles;
    @BindView(R.id.loadingView) SwipeRefreshLayout loadingView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_info_subcategories;
    }

    @Override protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void initRecyclerView() {
        rvArticles.setLayoutManager(new LinearLayoutManager(getContext()));
        rvArticles.setAdapter(articleAdapter);
    }

    @Override
    public void getBundle() {
        // With no arguments nothing is loaded and no error is raised.
        if (getArguments() == null) {
            return;
        }

        Bundle args = getArguments();

        // A missing category key throws, so a fragment built without the factory method fails
        // early.
        if (!args.containsKey(BUNDLE_SELECTED_CATEGORY)) {
            throw new IllegalArgumentException("Mandatory extras are null");
        }

        // The toolbar title changes only when a title was put; otherwise the default stays.
        if (args.containsKey(BUNDLE_CATEGORY_TITLE)) {
            title = args.getString(BUNDLE_CATEGORY_TITLE);
            setToolbarTitle();
        }

        if (args.containsKey(BUNDLE_SELECTED_CATEGORY)) {
            Category selectedCategory = args.getParcelable(BUNDLE_SELECTED_CATEGORY);
            // A null category stored under the key loads nothing.
            if (selectedCategory != null) {
                detailPresenter.getArticlesForCategory(selectedCategory);
            }
        }
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        // A null or empty title shows R.string.details.
        return !TextUtils.isEmpty(title) ? title : getString(R.string.details);
    }
}
