/*
 * Drives the home pregnancy screen: a week seek bar, a header with the week number and the baby
 * height for that week, and a card list of articles for the selected week's category. initViews
 * wires navigation, the list and the loading indicator, loads image and height resources,
 * subscribes to seek bar, card click and retry events, then asks the presenter for categories and
 * the user profile. The presenter answers through showCategories, showError, showLoading and
 * showUserProfile. The seek bar index is the shared key that picks both the height entry and the
 * category, and tapping a card replaces this screen with the article detail screen.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.CardViewAdapter;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.common.SarcinaMeaSeekBar;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The pregnancies screen.
 */
public class PregnancyFragment extends BaseFragment implements PregnancyMvpView {

    public static final String TAG = "PregnancyFragment";
    /**
     * Sentinel entry in the height array meaning no height is shown for that week; it is compared
     * as a whole string.
     */
    private static final String NULL_HEIGHT = "0";
    private static final int HEADER_POSITION = 0;

    @BindView(R.id.rvPregnancy)
    RecyclerView rvPregnancy;

    @BindView(R.id.sbPregnancyWeek)
    SarcinaMeaSeekBar seekBar;

    @BindView(R.id.tvWeekNumber)
    TextView tvWeek;

    @BindView(R.id.tvHeightNumber)
    TextView tvHeight;

    @BindView(R.id.tvHeightUnit)
    TextView tvHeightUnit;

    @BindView(R.id.ivNullHeight)
    ImageView ivNullHeight;

    @BindView(R.id.view_error)
    ErrorView errorView;

    @BindView(R.id.headerView)
    RelativeLayout rlHeaderView;

    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;

    @BindView(R.id.emptyView)
    TextView emptyView;

    @Inject
    PregnancyPresenter pregnancyPresenter;
    @Inject
    ArticleAdapter articleAdapter;

    /**
     * Filled once in initViews; entry i holds the drawable id for array item i, with
     * rm_home_size_0 used when an item has no resource id.
     */
    private List<Integer> babyImages = new ArrayList<>();
    /**
     * One entry per seek bar position, each either NULL_HEIGHT or a value and unit separated by a
     * single space.
     */
    private List<String> babyHeightList = new ArrayList<>();

    public static PregnancyFragment newInstance() {
        return new PregnancyFragment();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        pregnancyPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        pregnancyPresenter.detachView();
    }

    @Override
    protected void initViews() {

        // Resources and the adapter are set up before subscribing, and subscribing comes before
        // the data requests, so any seek bar or click event raised by the results finds the height
        // list filled and the adapter attached.
        initBottomNav();
        initRecyclerView();
        initLoadingView();
        getBabyImages();
        getBabyHeight();
        subscribeToObservables();
        getCategoryList();
        getUserProfile();
    }

    /**
     * Get user Data
     */
    private void getUserProfile() {
        pregnancyPresenter.getUserData();
    }

    @Override
    public void onBackPressed() {
        // Back on the home screen sends the whole task to the background instead of popping a
        // fragment.
        moveTaskToBack();
    }

    private void initBottomNav() {
        // The bottom navigation is reset only when the host is MainActivity; other hosts are left
        // alone.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBottomNavHome();
        }
    }

    /**
     * Subscribes to the seek bar, article click and error view events.
     */
    private void subscribeToObservables() {
        subscribeToSeekBar();
        subscribeToArticleAdaptor();
        subscribeToErrorView();
    }

    @Override
    public void showCategories(List<Category> categoryList) {
        rlHeaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // The seek bar index picks the category at the same position; a null or empty list, or one
        // shorter than the index, shows the empty view instead.
        int currentIndex = seekBar.getCurrentIndex();
        if (categoryList != null && categoryList.size() > 0 && currentIndex < categoryList.size()) {
            setCardViews(categoryList.get(currentIndex).getSubCategories());
        } else {
            onNoData(true);
        }
    }

    private void setCardViews(List<Article> articles) {
        // Shows the list even when articles is empty; the adapter receives a copy only when there
        // is at least one article.
        onNoData(false);
        if (articles.size() >= 1) {
            // A copy is handed over so the adapter's list is separate from the category's own sub
            // category list.
            ArrayList<Article> copyArticles = new ArrayList<>(articles);
            articleAdapter.setCardViews(copyArticles, CardViewAdapter.CardViewType.TYPE_HOME);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        errorView.setVisibility(View.GONE);
        // Pull to refresh is disabled in initLoadingView, so the spinner reflects only these
        // presenter calls.
        loadingView.setRefreshing(pullToRefresh);
    }

    @Override
    public void showError(Throwable error) {
        // Hides the header and the empty view so only the error view shows; its retry event calls
        // getCategoryList again.
        rlHeaderView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        Timber.e(error, "There was a problem retrieving the category list...");
    }

    @Override
    public void showUserProfile(UserProfileView userProfile) {
        if (userProfile.getEstimatedBirthDate() != null) {
            // The presenter returns the week count as a string, and subtracting one turns it into
            // a zero-based index: week 12 becomes index 11. The estimated birth date wins when
            // both dates exist, and with neither the bar goes to the first week.
            seekBar.setCurrentIndex(Integer.parseInt(pregnancyPresenter.getNumberOfPregnancyWeeks(userProfile.getEstimatedBirthDate(), null)) - 1);
        } else if (userProfile.getLastMenstruationDate() != null) {
            seekBar.setCurrentIndex(Integer.parseInt(pregnancyPresenter.getNumberOfPregnancyWeeks(null, userProfile.getLastMenstruationDate())) - 1);
        } else {
            seekBar.setCurrentIndex(0);
        }
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.home_screen_title);
    }

    private void subscribeToErrorView() {
        // Each retry emission reloads the categories; the subscription goes to the presenter's
        // disposables.
        pregnancyPresenter.addDisposable(errorView.getErrorViewSubject().subscribe(b -> getCategoryList()));
    }

    private void getCategoryList() {
        pregnancyPresenter.getDashboardCategories();
    }

    private void getBabyHeight() {
        String[] babyHeightArray = getResources().getStringArray(R.array.home_baby_height);
        babyHeightList.addAll(Arrays.asList(babyHeightArray));
    }

    private void setBabyDetails(int position) {
        // The seek bar is zero based, so position 0 is shown as week 1.
        tvWeek.setText(String.valueOf(position + 1));
        if (babyHeightList.get(position).equals(NULL_HEIGHT)) {
            ivNullHeight.setVisibility(View.VISIBLE);
        } else {
            ivNullHeight.setVisibility(View.GONE);
            // An entry such as "5 cm" splits into "5" for the number view and "cm" for the unit
            // view.
            String[] height = babyHeightList.get(position).split(" ");
            tvHeight.setText(height[0]);
            tvHeightUnit.setText(height[1]);
        }
        // Every slide also rebuilds the card list from the categories the presenter already holds,
        // without a new request.
        setupCategoryList();
    }

    private void setupCategoryList() {
        // Cleared first so a week without a category shows no leftover cards.
        articleAdapter.clearAdapter();
        List<Category> categoryList = pregnancyPresenter.getCategories();
        if (categoryList != null && categoryList.size() > seekBar.getCurrentIndex()) {
            Category category = categoryList.get(seekBar.getCurrentIndex());
            if (category != null) {
                setCardViews(category.getSubCategories());
            } else {
                onNoData(true);
            }
        } else {
            onNoData(true);
        }
    }

    /**
     * Toggles the list and the empty text as a pair so exactly one of them is visible.
     */
    private void onNoData(boolean showNoData) {
        rvPregnancy.setVisibility(showNoData ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(showNoData ? View.VISIBLE : View.GONE);
    }

    private void getBabyImages() {
        TypedArray imgs = getResources().obtainTypedArray(R.array.home_screen_baby);
        for (int i = 0; i < imgs.length(); i++) {
            babyImages.add(imgs.getResourceId(i, R.drawable.rm_home_size_0));
        }
        // TypedArray must be recycled after use; the ids have already been copied out.
        imgs.recycle();
    }

    private void subscribeToArticleAdaptor() {
        // Card clicks arrive as Article objects and go to the Article overload of
        // showArticleDetails.
        Disposable disposable = articleAdapter.getItemClick().subscribe(this::showArticleDetails);
        pregnancyPresenter.addDisposable(disposable);
    }

    /**
     * Does nothing when the seek bar index has no matching category, for example before categories
     * have loaded.
     */
    private void showArticleDetails(Article article) {
        Category selectedCategory = getSelectedCategory();
        if (selectedCategory == null) {
            return;
        }
        startDetailsActivity(article, selectedCategory);
    }

    private void showArticleDetails(int position) {

        Category selectedCategory = getSelectedCategory();
        // Returns when no category is selected or the position is past the end of its articles.
        if (selectedCategory == null || selectedCategory.getSubCategories().size() <= position) {
            return;
        }
        Article article = selectedCategory.getSubCategories().get(position);
        startDetailsActivity(article, selectedCategory);
    }

    private void startDetailsActivity(Article article, Category selectedCategory) {
        // Skips navigation when the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        // The detail screen gets the selected category's full article list so it can page between
        // articles, plus a reformatted category title for its toolbar.
        replaceFragment(R.id.fragmentContainer, PregnancyArticleDetailFragment.getStartIntentArticle(
                article.getId(), selectedCategory.getSubCategories(), getCurrentCategoryTitle(selectedCategory.getTitle())),
                PregnancyArticleDetailFragment.TAG, PregnancyArticleDetailFragment.TAG);
    }

    /**
     * Lowercases the title, collects every letter into one part and every other character (digits,
     * spaces, punctuation) into another, capitalises the first letter and joins the parts with a
     * space. For example "WEEK 12" gives "Week" and " 12", so the result is "Week  12" with the
     * original space kept in the second part. Null or empty input gives null.
     */
    private String getCurrentCategoryTitle(String categoryTitle) {
        if (TextUtils.isEmpty(categoryTitle)) {
            return null;
        }

        String title = categoryTitle.toLowerCase();
        StringBuilder text = new StringBuilder();
        StringBuilder numbers = new StringBuilder();

        final char[] titleChars = title.toCharArray();
        for (Character c : titleChars) {
            if (Character.isLetter(c)) {
                text.append(c);
            } else {
                numbers.append(c);
            }
        }
        String titleFormatted = text.substring(0, 1).toUpperCase() + text.substring(1);
        return titleFormatted + " " + numbers;
    }

    @Nullable
    private Category getSelectedCategory() {
        List<Category> categories = pregnancyPresenter.getCategories();
        Category selectedCategory = null;
        if (categories != null && categories.size() > seekBar.getCurrentIndex()) {
            selectedCategory = categories.get(seekBar.getCurrentIndex());
        }
        return selectedCategory;
    }

    private void subscribeToSeekBar() {
        // Every slide position updates the header and the card list through setBabyDetails.
        Disposable disposable = seekBar.getSlideIndex().subscribe(position -> setBabyDetails(position));
        pregnancyPresenter.addDisposable(disposable);
    }

    private void initRecyclerView() {
        // Leaves the list without a layout manager or adapter when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        rvPregnancy.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rvPregnancy.setAdapter(articleAdapter);
    }

    private void initLoadingView() {
        // Disabled so the user cannot pull to refresh; the view serves only as a loading indicator
        // driven by showLoading.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pregnancy;
    }
}
