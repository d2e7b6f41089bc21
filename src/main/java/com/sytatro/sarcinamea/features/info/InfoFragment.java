/*
 * Shows category cards in one fragment class that serves two roles: with no category list in its
 * arguments it asks the injected presenter to load the top-level info categories, and with a list
 * it shows those subcategories directly. initViews first sets up the list and the loading
 * indicator and subscribes to adapter clicks, toolbar back clicks and error-view retries, handing
 * each subscription to the presenter; it then reads the arguments. The presenter calls back
 * through showProgress, showError, showCategories and showSubcategories. A tapped card replaces
 * this fragment in R.id.fragmentContainer with an InfoSubcategoriesFragment for that category. The
 * hasCategory flag, set while reading the arguments, drives the back button, the back icon and the
 * toolbar title.
 */
package com.sytatro.sarcinamea.features.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.CardViewAdapter;
import com.sytatro.sarcinamea.features.common.CategoryAdapter;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment that shows info categories
 * and on cards click it will show the subcategories
 *
 * @see InfoSubcategoriesFragment
 */
public class InfoFragment extends BaseFragment implements InfoMvpView {

    public static final String TAG = "InfoFragment";

    /**
     * Argument keys read by getBundle; BUNDLE_CATEGORIES is also passed as both tag arguments of
     * replaceFragment in showSubcategories.
     */
    private static final String BUNDLE_CATEGORY_TITLE = "bundle_category_title";
    private static final String BUNDLE_CATEGORIES = "bundle_categories";

    @BindView(R.id.rvInfo) RecyclerView rvInfo;
    @BindView(R.id.viewError) ErrorView errorView;
    @BindView(R.id.loadingView) SwipeRefreshLayout loadingView;

    @Inject CategoryAdapter categoryAdapter;
    @Inject InfoPresenter infoPresenter;

    /**
     * Stays null when the title key is absent or no toolbar exists while the arguments are read;
     * getToolbarTitle then falls back to the info menu string, and showCategoryDetails passes it
     * on to the detail fragment as is.
     */
    String mainCategoryTitle;

    /**
     * True once the arguments carried a category list: back then uses the default handling instead
     * of going to PregnancyFragment, and the back icon is shown.
     */
    private boolean hasCategory = false;

    /**
     * Has no arguments, so getBundle takes the path that asks the presenter to load categories,
     * and hasCategory stays false.
     */
    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    /**
     * The title is put only when it is non-null, so a null title leaves the key absent and the
     * default title is used. The list key is always put, even for a null list, so containsKey is
     * true, hasCategory becomes true and no loading is requested.
     */
    public static InfoFragment newInstance(ArrayList<Category> categories, String title) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_CATEGORIES, categories);
        if (title != null) {
            args.putString(BUNDLE_CATEGORY_TITLE, title);
        }
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_info;
    }

    /**
     * getBundle runs last because it may give items to the adapter at once, which must already be
     * attached to the list, with the click subscriptions in place.
     */
    @Override protected void initViews() {
        initRecyclerView();
        initLoadingView();
        subscribeToObservables();
        getBundle();
    }

    /**
     * Error-view retries call this again, so every call re-reads the arguments and then either
     * requests loading or resets the adapter items. With no arguments at all it returns right
     * after requesting categories, which skips the toolbar title and back button setup that the
     * other two paths reach.
     */
    private void getBundle() {
        if (getArguments() == null) {
            infoPresenter.getInfoCategories();
            return;
        } else {
            if (getArguments().containsKey(BUNDLE_CATEGORIES)) {
                hasCategory = true;
                // The title is kept only when a toolbar exists; otherwise mainCategoryTitle keeps
                // its previous value.
                if (getArguments().containsKey(BUNDLE_CATEGORY_TITLE)
                        && getToolbar() != null) {
                    mainCategoryTitle = (getArguments().getString(BUNDLE_CATEGORY_TITLE));
                }
                ArrayList<Category> subcategories =
                        getArguments().getParcelableArrayList(BUNDLE_CATEGORIES);
                // A null list stored under the key leaves the adapter untouched, while hasCategory
                // is still true.
                if (subcategories != null) {
                    setAdapterItems(subcategories);
                }
            } else {
                hasCategory = false;
                infoPresenter.getInfoCategories();
            }
        }

        // Runs after hasCategory is set, so the title and back button reflect the branch just
        // taken.
        setToolbarTitle();

        enableBackButton();
    }

    @Override protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override protected void attachView() {
        infoPresenter.attachView(this);
    }

    @Override protected void detachPresenter() {
        infoPresenter.detachView();
    }

    @Override
    public void onBackPressed() {
        // At the top level, back opens PregnancyFragment; in a nested list, it falls to the
        // default handling.
        if (!hasCategory) {
            switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every progress change also hides the error view and shows the list, so a retry clears an
     * earlier error screen.
     */
    @Override public void showProgress(boolean show) {
        errorView.setVisibility(View.GONE);
        rvInfo.setVisibility(View.VISIBLE);
        loadingView.setRefreshing(show);
    }

    /**
     * The throwable is not used; only the visibility of the two views changes.
     */
    @Override public void showError(Throwable error) {
        rvInfo.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories() {
        setAdapterItems(infoPresenter.getCategories());
    }

    /**
     * Shows the list and hides the error view before giving the items to the adapter as TYPE_OTHER
     * cards.
     */
    private void setAdapterItems(List<Category> categories) {
        rvInfo.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        categoryAdapter.setCardViews(categories, CardViewAdapter.CardViewType.TYPE_OTHER);
    }

    /**
     * Replace with the same fragment. The current fragment will have the same
     * layout but other arguments
     * @param category category whose title is shown for the subcategories
     */
    @Override
    public void showSubcategories(Category category) {
        // Replaces only while the fragment is resumed, so a callback that arrives later opens
        // nothing. The new instance has a category list, so its hasCategory is true.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            replaceFragment(R.id.fragmentContainer, newInstance(
                    infoPresenter.getInfoSubcategories(), category.getTitle()),
                    BUNDLE_CATEGORIES, BUNDLE_CATEGORIES);
        }
    }

    @Override
    public void showCategoryDetails(Category category) {
        if (getActivity() == null) {
            return;
        }
        // Passes mainCategoryTitle rather than the category's own title, so the detail toolbar
        // shows the parent title, or its default title when that is null.
        replaceFragment(R.id.fragmentContainer,
                InfoSubcategoriesFragment.getStartIntentCategory(category, mainCategoryTitle),
                InfoSubcategoriesFragment.TAG, InfoSubcategoriesFragment.TAG);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return hasCategory;
    }

    @Override
    public String getToolbarTitle() {
        // Both the top-level list and a nested list with a null or empty title show
        // R.string.menu_item_info.
        if (!hasCategory) {
            return getString(R.string.menu_item_info);
        } else if (!TextUtils.isEmpty(mainCategoryTitle)) {
            return mainCategoryTitle;
        } else {
            return getString(R.string.menu_item_info);
        }
    }

    private void subscribeToObservables() {
        subscribeToAdapterObservables();
        subscribeToToolbarObservables();
        subscribeToErrorView();
    }

    private void subscribeToToolbarObservables() {
        // Without a toolbar or an activity nothing is subscribed, so toolbar back clicks do
        // nothing for this fragment.
        if (getToolbar() == null || getActivity() == null) {
            return;
        }
        Disposable backClickEvents = getToolbar().getBackClickSubject()
                .subscribe(event -> getActivity().onBackPressed());

        infoPresenter.addDisposable(backClickEvents);
    }

    private void subscribeToAdapterObservables() {
        // Card taps go to getSubcategories, which opens the detail fragment directly.
        Disposable categoryClickEvents = categoryAdapter.getItemClick()
                .subscribe(this::getSubcategories);

        infoPresenter.addDisposable(categoryClickEvents);
    }

    private void subscribeToErrorView() {
        // A retry from the error view reruns getBundle.
        Disposable errorViewEvents = errorView.getErrorViewSubject()
                .subscribe(event -> getBundle());

        infoPresenter.addDisposable(errorViewEvents);
    }

    private void getSubcategories(Category category) {
        // A tap while the loading indicator spins is logged and dropped, so repeated taps during
        // loading open nothing.
        if (!loadingView.isRefreshing()) {
            if (getActivity() == null) {
                return;
            }
            // Unlike showCategoryDetails, this passes the tapped category's own title.
            replaceFragment(R.id.fragmentContainer,
                    InfoSubcategoriesFragment.getStartIntentCategory(
                            category,
                            category.getTitle()),
                    InfoSubcategoriesFragment.TAG, InfoSubcategoriesFragment.TAG);
        } else {
            Timber.e("Ignoring the click since the user has already pressed once");
        }
    }

    private void initRecyclerView() {
        if (getActivity() == null) {
            return;
        }
        rvInfo.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvInfo.setAdapter(categoryAdapter);
    }

    private void initLoadingView() {
        // Pull-to-refresh is disabled, so the indicator moves only through showProgress.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }
}
