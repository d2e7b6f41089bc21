/*
 * Shows a list of package categories, either loaded through the presenter for a package type or
 * passed in ready-made as subcategories in the fragment arguments. initViews prepares the list and
 * spinner, reads the arguments, wires click streams, then sets the sub header. The presenter calls
 * back into showProgress, showError, showCategories and the navigation methods, and every
 * subscription made here is handed to the presenter to hold. Item clicks open a category's text as
 * a URL in a browser, while subcategory navigation replaces this fragment with a new instance
 * carrying the subcategory list.
 */
package com.sytatro.sarcinamea.features.packages;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.sytatro.sarcinamea.features.common.PackageType;
import com.sytatro.sarcinamea.features.detail.DetailFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.ViewUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PackagesFragment extends BaseFragment implements PackagesMvpView {

    public static final String TAG = "PackagesFragment";
    /**
     * Required argument key; getBundle throws when it is absent.
     */
    private static final String BUNDLE_PACKAGE_TYPE = "bundle_package_type";
    /**
     * Optional argument key; when present, the list is shown from the arguments and nothing is
     * loaded.
     */
    private static final String BUNDLE_SUBCATEGORIES = "bundle_subcategories";
    @BindView(R.id.view_error)
    ErrorView errorView;
    @BindView(R.id.rvPackages)
    RecyclerView rvPackages;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;
    @Inject
    PackagesPresenter presenter;
    @Inject
    CategoryAdapter categoryAdapter;
    /**
     * Null until getBundle runs, after which setSubHeader, the click wiring, the toolbar title and
     * the adapter all branch on it.
     */
    private PackageType packageType;

    public PackagesFragment() {
    }

    /**
     * With only a package type in the arguments, getBundle asks the presenter to load the
     * categories for that type's key.
     */
    public static PackagesFragment getStartIntent(PackageType packageType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_PACKAGE_TYPE, packageType);
        PackagesFragment packagesFragment = new PackagesFragment();
        packagesFragment.setArguments(bundle);
        return packagesFragment;
    }

    /**
     * Carrying the subcategories in the arguments makes getBundle show them directly instead of
     * loading.
     */
    public static PackagesFragment getStartIntent(ArrayList<Category> subcategories, PackageType packageType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLE_SUBCATEGORIES, subcategories);
        bundle.putSerializable(BUNDLE_PACKAGE_TYPE, packageType);
        PackagesFragment packagesFragment = new PackagesFragment();
        packagesFragment.setArguments(bundle);
        return packagesFragment;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initViews() {
        // The list is attached before getBundle can fill it, and getBundle must come before the
        // subscriptions and the sub header because both read packageType.
        initRecyclerView();
        initLoadingView();
        getBundle();
        subscribeToObservables();
        setSubHeader();
    }

    private void setSubHeader() {
        // Only stem packages reveal the sub header; for other types it keeps whatever visibility
        // the layout gives it.
        if (packageType == PackageType.STEM_PACKAGES) {
            tvSubHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always switches to PregnancyFragment, from any depth of subcategories.
        switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void showProgress(boolean refresh) {
        errorView.setVisibility(View.GONE);
        rvPackages.setVisibility(View.VISIBLE);
        // The spinner only shows or hides here; the list stays visible while loading.
        loadingView.setRefreshing(refresh);
    }

    @Override
    public void showError(Throwable error) {
        rvPackages.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCategories() {
        setAdapterItems(presenter.getCategories());
    }

    @Override
    public void showSubcategories(Category category) {
        // The subcategories come from the presenter, not from the category argument, and the
        // current package type is carried into the new fragment.
        PackagesFragment fragment =
            PackagesFragment.getStartIntent(presenter.getInfoSubcategories(), packageType);
        replaceFragment(R.id.fragmentContainer, fragment, TAG, TAG);
    }

    @Override
    public void showCategoryDetails(Category category) {
        Fragment fragment = DetailFragment.getStartIntentCategory(category, category.getTitle());
        replaceFragment(R.id.fragmentContainer, fragment, DetailFragment.TAG, DetailFragment.TAG);
    }

    public void redirectToWeb(String url) {
        if (getContext() != null) {
            ViewUtil.startBrowserForUrl(getContext(), url);
        }
    }

    public void redirectToWeb(Category category) {
        // Does nothing when the fragment has no context or the category text is empty.
        if (getContext() != null && !TextUtils.isEmpty(category.getText())) {
            ViewUtil.startBrowserForUrl(getContext(), category.getText());
        }
    }

    private void subscribeToObservables() {
        subscribeToBackBtn();
        subscribeToErrorView();
        subscribeToAdapterObservables();
    }

    private void subscribeToErrorView() {
        // Retry reruns getBundle, which either reloads through the presenter or reapplies the
        // subcategories from the arguments.
        Disposable subscribe = errorView.getErrorViewSubject().subscribe(clicked -> getBundle());
        presenter.addDisposable(subscribe);
    }

    private void subscribeToBackBtn() {
        Disposable subscribe = getToolbar().getBackClickSubject().subscribe(clicked -> onBackPressed());
        presenter.addDisposable(subscribe);
    }

    private void subscribeToAdapterObservables() {
        // Stem packages react to the adapter's view clicks, and all other types to its item
        // clicks; each element is routed to the redirectToWeb overload that matches the stream's
        // element type.
        if (packageType == PackageType.STEM_PACKAGES) {
            Disposable routeSubscription =
                categoryAdapter.getViewClick().subscribe(this::redirectToWeb);
            presenter.addDisposable(routeSubscription);
        } else {
            Disposable subscribe =
                categoryAdapter.getItemClick().subscribe(this::redirectToWeb);
            presenter.addDisposable(subscribe);
        }
    }

    @Override
    public String getToolbarTitle() {
        // Any type other than BIRTH_PACKAGES, null included, gets the stem packages title.
        return getString(packageType == PackageType.BIRTH_PACKAGES ? R.string.birth_packages : R.string.stem_packages);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey(BUNDLE_PACKAGE_TYPE)) {
            throw new IllegalArgumentException("Unknown package type");
        }

        packageType = (PackageType) bundle.getSerializable(BUNDLE_PACKAGE_TYPE);
        if (bundle.containsKey(BUNDLE_SUBCATEGORIES)) {
            ArrayList<Category> subcategories = bundle.getParcelableArrayList(BUNDLE_SUBCATEGORIES);
            // A null list leaves the screen empty and triggers no load.
            if (subcategories != null) {
                setAdapterItems(subcategories);
            }
        } else {
            presenter.getCategories(packageType.getKey());
        }
    }

    public void setAdapterItems(List<Category> categories) {
        rvPackages.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        categoryAdapter.setCardViews(categories, CardViewAdapter.CardViewType.TYPE_PACKAGE, packageType);
    }

    private void initRecyclerView() {
        rvPackages.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPackages.setAdapter(categoryAdapter);
    }

    private void initLoadingView() {
        // Swipe is disabled, so the layout only serves as a spinner driven by showProgress.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_packages;
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }
}
