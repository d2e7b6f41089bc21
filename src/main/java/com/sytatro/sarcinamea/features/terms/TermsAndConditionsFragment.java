/*
 * Fragment that shows one content category, fetched by id. The id and an optional title travel in
 * the fragment arguments. initViews sets up the loading indicator and the back and retry
 * subscriptions, then getBundle sets the title and asks TermsPresenter to load. The presenter
 * answers through showLoading, errorLoading or showTermsAndConditions, which toggle the article
 * layout, the error view and the refresh indicator.
 */
package com.sytatro.sarcinamea.features.terms;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

public class TermsAndConditionsFragment extends BaseFragment implements TermsMvpView {

  public static final String TAG = "TermsAndConditionsFragment";
  private static final String BUNDLE_CATEGORY_ID = "category_id";
  private static final String BUNDLE_CATEGORY_TITLE = "category_title";

  @Inject
  public TermsPresenter termsPresenter;

  @BindView(R.id.ivArticle)
  ImageView ivArticle;
  @BindView(R.id.tvArticleBody)
  TextView tvArticleBody;
  @BindView(R.id.layout_current_article)
  View currentArticleLayout;
  @BindView(R.id.view_error)
  ErrorView errorView;
  @BindView(R.id.loadingView)
  SwipeRefreshLayout loadingView;

  /**
   * Builds the fragment with its arguments. A null title is left out, so getBundle then keeps the
   * toolbar's default title.
   */
  public static TermsAndConditionsFragment getStartIntentCategoryId(
      String categoryId, String categoryTitle) {

    final Bundle args = new Bundle();
    args.putString(BUNDLE_CATEGORY_ID, categoryId);

    if (categoryTitle != null) {
      args.putString(BUNDLE_CATEGORY_TITLE, categoryTitle);
    }

    TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initViews() {
    initLoadingView();

    subscribeToObservables();

    getBundle();
  }

  @Override
  public void onBackPressed() {
    switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
  }

  @Override
  protected void inject(FragmentComponent component) {
    component.inject(this);
  }

  @Override
  protected void attachView() {
    termsPresenter.attachView(this);
  }

  @Override
  protected void detachPresenter() {
    termsPresenter.detachView();
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_terms_and_conditions;
  }

  @Override
  public boolean shouldShowBackIcon() {
    return true;
  }

  @Override
  public void showLoading(boolean show) {
    // Hides both the content and the error view, so only the refresh indicator reflects state.
    // errorLoading must therefore run after showLoading(false), as TermsPresenter does.
    errorView.setVisibility(View.GONE);
    currentArticleLayout.setVisibility(View.GONE);

    loadingView.setRefreshing(show);
  }

  @Override
  public void errorLoading(Throwable error) {
    currentArticleLayout.setVisibility(View.GONE);

    errorView.setVisibility(View.VISIBLE);
    Timber.e(error, "There was a problem retrieving the data...");
  }

  @Override
  public void showTermsAndConditions(Category category) {
    if (getArguments() != null) {
      // The loaded category's own title replaces any title passed in the arguments.
      if (getArguments().containsKey(BUNDLE_CATEGORY_ID)) {
        String categoryTitle = category.getTitle();

        getToolbar().setTitle(categoryTitle);
      }
    }
    setData(category.getText());
  }

  public void setData(String text) {
    currentArticleLayout.setVisibility(View.VISIBLE);
    // The body is HTML, and LinkMovementMethod makes its links tappable.
    tvArticleBody.setText(Html.fromHtml(text));
    tvArticleBody.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void subscribeToObservables() {
    subscribeToBackBtn();
    subscribeToErrorView();
  }

  public void getBundle() {
    Bundle arguments = getArguments();
    // Without arguments nothing is loaded and no error is shown.
    if (arguments == null) return;
    if (!arguments.containsKey(BUNDLE_CATEGORY_ID)) {
      // Arguments that lack a category id stop the fragment at once with an exception.
      throw new IllegalArgumentException("Mandatory extras are null");
    }
    if (arguments.containsKey(BUNDLE_CATEGORY_TITLE)) {
      String title = arguments.getString(BUNDLE_CATEGORY_TITLE);
      if (!TextUtils.isEmpty(title)) {
        getToolbar().setTitle(title);
      }
    }

    String args = arguments.getString(BUNDLE_CATEGORY_ID);
    termsPresenter.getTermsAndConditions(args);
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.details);
  }

  private void subscribeToBackBtn() {
    Disposable backNavigationSubscription = getToolbar()
        .getBackClickSubject()
        .subscribe(aBoolean -> onBackPressed());
    // The back-click subscription is handed to the presenter alongside its request disposables.
    termsPresenter.addDisposable(backNavigationSubscription);
  }

  private void subscribeToErrorView() {
    Disposable errorViewSubscription = errorView.getErrorViewSubject()
        .subscribe(aBoolean -> getBundle());
    termsPresenter.addDisposable(errorViewSubscription);
  }

  private void initLoadingView() {
    // Disabled so the user cannot pull to refresh. The layout only shows the spinner that
    // showLoading drives.
    loadingView.setEnabled(false);
    loadingView.setColorSchemeResources(R.color.red_dark);
  }
}
