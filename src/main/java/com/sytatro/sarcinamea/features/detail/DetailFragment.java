/*
 * Shows the detail screen for one of four inputs: a category id, one article picked from a list, a
 * Category object, or a Diary entry. Each static factory stores its input in the fragment
 * arguments, and initViews wires the list, the loading spinner and the click subscriptions before
 * getBundle reads those arguments. For the first three inputs, getBundle asks DetailPresenter to
 * load data, and the presenter answers through showProgress, showError, showArticle or
 * showCategoryArticles. A diary is rendered directly with no presenter call. All display paths end
 * in setViews, which also reads the presenter's similar-article list to fill the horizontal row.
 */
package com.sytatro.sarcinamea.features.detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.CardViewAdapter;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.diary.DiaryFragment;
import com.sytatro.sarcinamea.features.pregnancy.ArticleAdapter;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class DetailFragment extends BaseFragment implements DetailMvpView {

    /**
     * Used as both the fragment tag and the back-stack name when showArticleDetails replaces this
     * fragment.
     */
    public static final String TAG = "DetailFragment";

    /**
     * Argument keys. getBundle tests the content keys in this order: category id, article list,
     * selected category, diary.
     */
    private static final String BUNDLE_ARTICLE_ID = "article_id";
    private static final String BUNDLE_CATEGORY_ID = "category_id";
    private static final String BUNDLE_ARTICLE_LIST = "article_list";
    private static final String BUNDLE_SELECTED_CATEGORY = "selected_category";
    private static final String BUNDLE_CATEGORY_TITLE = "category_title";
    public static final String BUNDLE_ARTICLE_TITLE = "article_title";
    private static final String BUNDLE_DIARY = "bundle_diary";

    /**
     * getToolbarTitle falls back to the generic details string while this is empty.
     */
    private String categoryTitle;

    /**
     * Filled by DetailFragment_ViewBinding, which uses optional lookups for most views, so a
     * layout without a given id leaves that field null; this is why setViews checks before use.
     */
    @BindView(R.id.view_error)
    ErrorView errorView;
    /**
     * Sent as request headers with every article image that setViews loads through GlideUrl.
     */
    @Inject
    public LazyHeaders lazyHeaders;
    @BindView(R.id.ivArticle)
    ImageView ivArticle;
    @BindView(R.id.tvArticleBody)
    TextView tvArticleBody;
    @BindView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.layout_current_article)
    View currentArticleLayout;
    @BindView(R.id.rvOtherArticles)
    RecyclerView rvArticles;
    @BindView(R.id.tvOtherArticles)
    TextView tvOtherArticles;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.flShadow)
    FrameLayout flShadow;
    @BindView(R.id.ivDiary)
    ImageView ivDiary;
    @BindView(R.id.tvDiaryBody)
    TextView tvDiaryBody;
    @BindView(R.id.wvArticleBody)
    WebView wvArticleBody;

    /**
     * Besides loading data, the presenter holds the disposables from this fragment's subscriptions
     * and the article lists that setViews and showArticleDetails read.
     */
    @Inject
    public DetailPresenter detailPresenter;

    @Inject
    public ArticleAdapter articleAdapter;

    /**
     * Non-null only when the fragment was opened for a diary entry; it redirects back navigation
     * to the diary screen.
     */
    private Diary diary;

    /**
     * The title is stored only when non-null, and getBundle shows it only when non-empty; once the
     * category loads, showCategoryArticles replaces it with the category's own title, because this
     * key is present.
     */
    public static DetailFragment getStartIntentCategoryId(String categoryId, String categoryTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_CATEGORY_ID, categoryId);
        if (categoryTitle != null) bundle.putString(BUNDLE_CATEGORY_TITLE, categoryTitle);
        DetailFragment detailsFragment = new DetailFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * The list is handed to presenter.setArticles, which shows the entry whose id matches and puts
     * the rest in the other-articles row; for ids a, b, c and articleId b, b is shown and a and c
     * become cards.
     */
    public static DetailFragment getStartIntentArticle(String articleId,
                                                       ArrayList<Article> articleList,
                                                       String articleTitle) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_ARTICLE_ID, articleId);
        bundle.putString(BUNDLE_ARTICLE_TITLE, articleTitle);
        bundle.putParcelableArrayList(BUNDLE_ARTICLE_LIST, articleList);
        DetailFragment detailsFragment = new DetailFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * The parcelled category's key is what the presenter uses to fetch that category's articles.
     */
    public static DetailFragment getStartIntentCategory(Category category, String categoryTitle) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_SELECTED_CATEGORY, category);
        if (categoryTitle != null) bundle.putString(BUNDLE_CATEGORY_TITLE, categoryTitle);
        DetailFragment detailsFragment = new DetailFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * A diary entry is shown from the parcel alone, in diary mode.
     */
    public static DetailFragment getStartIntentDiary(Diary diary){
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_DIARY, diary);
        DetailFragment detailsFragment = new DetailFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * getBundle runs last because it can reach setViews, which fills the adapter that
     * initRecyclerView has already attached and relies on the click subscriptions being in place.
     */
    @Override
    protected void initViews() {
        initRecyclerView();
        initLoadingView();
        subscribeToObservables();
        getBundle();
    }

    @Override
    public void onBackPressed() {
        // A diary detail goes back to the diary screen for that entry's date instead of popping
        // normally; the toolbar back button also routes here.
        if (diary != null){
            replaceFragment(R.id.fragmentContainer, DiaryFragment.newInstance(diary.getDate()),
                    DiaryFragment.TAG, DiaryFragment.TAG);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
        detailPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        detailPresenter.detachView();
    }

    @Override
    public void showProgress(boolean show) {
        // Showing or hiding progress always hides both the error and the content; the content only
        // comes back through setViews.
        errorView.setVisibility(View.GONE);
        currentArticleLayout.setVisibility(View.GONE);
        loadingView.setRefreshing(show);
    }

    @Override
    public void showError(Throwable error) {
        currentArticleLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        Timber.e(error, "There was a problem retrieving the data...");
    }

    @Override
    public void showArticle(Article article) {
        String title = article.getTitle();
        // false selects the article branch of setViews.
        setViews(article.getImageUrl(), title, article.getText(), false);

    }

    @Override
    public void showCategoryArticles(Category category) {
        // Only fragments opened by category id retitle the toolbar; for a parcelled category, the
        // title passed at creation stays.
        if (getArguments() != null && getArguments().containsKey(BUNDLE_CATEGORY_ID)) {
            getToolbar().setTitle(category.getTitle());
        }
        setViews(category.getImageUrl(), category.getTitle(), category.getText(), false);
    }

    /**
     * isDiaryBody chooses which image and text views are visible. The same body is then written to
     * every body view that exists, and the other-articles row is shown or hidden from the
     * presenter's similar list.
     */
    public void setViews(String imagePath, String title, String body, boolean isDiaryBody){
        currentArticleLayout.setVisibility(View.VISIBLE);
        if (isDiaryBody){
            ivDiary.setVisibility(View.VISIBLE);
            tvDiaryBody.setVisibility(View.VISIBLE);
            tvArticleBody.setVisibility(View.GONE);
            ivArticle.setVisibility(View.GONE);
            wvArticleBody.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(imagePath)) {
                // In diary mode the image path holds encoded image data, which
                // Utils.stringToBitMap turns into a bitmap, not a URL.
                Glide.with(ivDiary.getContext()).load(Utils.stringToBitMap(imagePath)).into(ivDiary);
            } else {
                ivDiary.setImageResource(R.drawable.default_detail_bg);
                ivDiary.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The shadow is hidden only in diary mode; the article branch leaves its visibility as
            // the layout set it.
            flShadow.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                if(ivArticle != null) {
                    // Wrapping the path in GlideUrl attaches the injected headers to the image
                    // request.
                    GlideUrl glideUrl = new GlideUrl(imagePath, lazyHeaders);
                    Glide.with(getContext()).load(glideUrl).centerCrop().into(ivArticle);
                }
            } else {
                if(ivArticle != null) {
                    ivArticle.setImageResource(R.drawable.default_image_articles);
                    ivArticle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }

        // The diary path passes a null title, which clears this text.
        if(tvArticleTitle != null) {
            tvArticleTitle.setText(title);
        }

        // A null body leaves all body views with whatever text they already had.
        if (body != null) {
            if(tvArticleBody != null) {
                tvArticleBody.setText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_COMPACT));
                // LinkMovementMethod makes links in the parsed HTML tappable.
                tvArticleBody.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if(wvArticleBody != null) {
                // The body is wrapped in a full HTML page whose inline style sets the font, text
                // colour and link colour.
                String webViewBody = "<!DOCTYPE HTML>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<style>\n" +
                        "body, html { font-family: 'sans-serif'; font-size:14px; color:#8B8D90;}\n" +
                        "a {color: #dc0028;}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>" +
                        body
                        + "</body>\n" +
                        "</html>";
                // Base64 encoding keeps characters such as # and % in the body from being read as
                // URL syntax by loadData.
                String encodedBody = android.util.Base64.encodeToString(webViewBody.getBytes(), Base64.DEFAULT);
                wvArticleBody.loadData(encodedBody, "text/html; charset=UTF-8", "base64");
                wvArticleBody.setWebChromeClient(new WebChromeClient());
                wvArticleBody.setVerticalScrollBarEnabled(false);
                wvArticleBody.setHorizontalScrollBarEnabled(false);
                // SINGLE_COLUMN asks the web view to fit content to the view width.
                wvArticleBody.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // Swallow move events so the web view itself does not scroll
                wvArticleBody.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
            }

            // The diary text view gets the body on every path, but it is made visible only in
            // diary mode.
            if(tvDiaryBody != null) {
                tvDiaryBody.setText(Html.fromHtml(body));
            }
        }
        // In the article path this list excludes the shown article; in the category path it holds
        // all of the category's articles.
        if(detailPresenter.getSimilarArticles().size() > 0){
            if(tvOtherArticles != null) {
                tvOtherArticles.setVisibility(View.VISIBLE);
            }
            articleAdapter.setCardViews(detailPresenter.getSimilarArticles(), CardViewAdapter.CardViewType.TYPE_OTHER);
        }else{
            if(tvOtherArticles != null) {
                tvOtherArticles.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each subscription's disposable is handed to the presenter.
     */
    private void subscribeToObservables() {
        subscribeToBackBtn();
        subscribeToArticleAdaptor();
        subscribeToErrorView();
    }

    /**
     * Also re-run by the error view's retry. With no arguments it returns quietly; if none of the
     * five content keys is present it throws. Otherwise only the first matching key in the order
     * below is acted on.
     */
    public void getBundle() {
        if (getArguments() == null) {
            return;
        }
        if (!getArguments().containsKey(BUNDLE_ARTICLE_ID) &&
                !getArguments().containsKey(BUNDLE_CATEGORY_ID) &&
                !getArguments().containsKey(BUNDLE_ARTICLE_LIST) &&
                !getArguments().containsKey(BUNDLE_SELECTED_CATEGORY) &&
                !getArguments().containsKey(BUNDLE_DIARY)) {
            throw new IllegalArgumentException("Mandatory extras are null");
        }

        if (getArguments().containsKey(BUNDLE_CATEGORY_TITLE)) {
            String title = getArguments().getString(BUNDLE_CATEGORY_TITLE);
            if (!TextUtils.isEmpty(title)) {
                getToolbar().setTitle(title);
            }
        }
        if (getArguments().containsKey(BUNDLE_CATEGORY_ID)) {
            String categoryId = getArguments().getString(BUNDLE_CATEGORY_ID);
            detailPresenter.getCategoryForKey(categoryId);
        } else if (getArguments().containsKey(BUNDLE_ARTICLE_LIST)) {
            // A missing list comes back null, and the presenter reports that as an error.
            ArrayList<Article> articles = getArguments().getParcelableArrayList(BUNDLE_ARTICLE_LIST);
            String articleId = getArguments().getString(BUNDLE_ARTICLE_ID);
            detailPresenter.setArticles(articleId, articles);
        } else if (getArguments().containsKey(BUNDLE_SELECTED_CATEGORY)) {
            Category category = getArguments().getParcelable(BUNDLE_SELECTED_CATEGORY);
            if (category != null) {
                // The row heading is changed before loading so it reads as the category's
                // articles.
                tvOtherArticles.setText(getString(R.string.articles));
                detailPresenter.getArticlesForCategory(category);
            }
        } else if (getArguments().containsKey(BUNDLE_DIARY)) {
            diary = getArguments().getParcelable(BUNDLE_DIARY);
            if (diary != null){
                // The diary has no title, so null is passed.
                setViews(diary.getPhotoUrl(), null, diary.getDescription(), true);
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_details;
    }

    @Override
    public String getToolbarTitle() {
        return !TextUtils.isEmpty(categoryTitle) ? categoryTitle : getString(R.string.details);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    public void initRecyclerView() {
        // The other articles scroll horizontally in a single row.
        rvArticles.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvArticles.setAdapter(articleAdapter);
    }

    private void subscribeToBackBtn() {
        // The toolbar back button goes through onBackPressed so the diary redirect also applies to
        // it.
        Disposable disposable = getToolbar().getBackClickSubject().subscribe(o -> onBackPressed());
        detailPresenter.addDisposable(disposable);
    }

    private void subscribeToArticleAdaptor() {
        Disposable disposable = articleAdapter.getItemClick().subscribe(this::showArticleDetails);
        detailPresenter.addDisposable(disposable);
    }

    private void subscribeToErrorView() {
        // Retrying re-reads the arguments and repeats the request that failed.
        Disposable disposable = errorView.getErrorViewSubject().subscribe(o -> getBundle());
        detailPresenter.addDisposable(disposable);
    }

    /**
     * The new fragment gets the presenter's full article list, not the similar list; viewing b out
     * of a, b, c and tapping c opens c with a and b as other articles. Nothing happens while the
     * fragment is detached.
     */
    public void showArticleDetails(Article article) {
        if (getContext() != null) {
            DetailFragment detailsFragment = getStartIntentArticle(
                    article.getId(), detailPresenter.getArticles(), article.getTitle());
            replaceFragment(R.id.fragmentContainer, detailsFragment, TAG, TAG);
        }
    }

    private void initLoadingView() {
        // Pull-to-refresh is disabled; the layout serves only as a spinner driven by
        // setRefreshing.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }
}
