/*
 * A custom Toolbar that inflates its own layout, binds the child views with ButterKnife, and turns
 * icon taps, search submits and search closes into RxJava events. A screen chooses which icons
 * show through the enable methods, sets the title through setTitle, and subscribes to the getter
 * streams. When search opens, the title and start container are hidden, and closing search shows
 * them again and emits a cancel event. All six subjects are PublishSubjects, so a subscriber only
 * sees events that happen after it subscribes.
 */
package com.sytatro.sarcinamea.features.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytatro.sarcinamea.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class SarcinaMeaToolbar extends Toolbar {

    /**
     * Each tap handler below pushes true into its own subject, so the value carries no data and
     * only marks that the event happened.
     */
    private Subject<Boolean> burgerClickSubject = PublishSubject.create();
    private Subject<Boolean> backClickSubject = PublishSubject.create();
    private Subject<String> searchViewSubject = PublishSubject.create();
    private Subject<Boolean> cancelSearchViewSubject = PublishSubject.create();
    private Subject<Boolean> addClickSubject = PublishSubject.create();
    private Subject<Boolean> addDiaryClickSubject = PublishSubject.create();

    @BindView(R.id.ivToolbarBack) ImageView ivBack;
    @BindView(R.id.ivToolbarBurger) ImageView ivBurger;
    @BindView(R.id.ivToolbarSearch) SearchView ivSearch;
    @BindView(R.id.ivToolbarAdd) ImageView ivAdd;
    @BindView(R.id.ivToolbarDiaryAdd) ImageView ivDiaryAdd;
    @BindView(R.id.toolbarStartContainer) FrameLayout startContainer;
    @BindView(R.id.tvToolbarTitle) TextView tvTitle;

    public SarcinaMeaToolbar(Context context) {
        super(context);
        init();
    }

    public SarcinaMeaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SarcinaMeaToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters. The layout must be inflated before ButterKnife.bind can find the child
     * ids, and setupSearchView needs ivSearch to be bound. Every constructor calls this method.
     */
    private void init() {
        inflate(getContext(), R.layout.toolbar, this);
        removeToolbarDefaultPadding();
        ButterKnife.bind(this);
        setupSearchView();
    }

    /**
     * Clears the Toolbar's default padding and its start and end content insets, so the inflated
     * layout can reach both edges.
     */
    private void removeToolbarDefaultPadding() {
        setPadding(0, 0, 0, 0);
        setContentInsetsAbsolute(0, 0);
    }

    private void setupSearchView() {
        ivSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Emits only submitted queries. Returning false lets SearchView go on with its default
            // submit handling.
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchViewSubject.onNext(query);
                return false;
            }

            // Typing is not forwarded to any stream; only a submit reaches searchViewSubject.
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Undoes what the search-click listener hid, then emits a cancel. Returning false leaves
        // SearchView's default close behaviour in place.
        ivSearch.setOnCloseListener(() -> {
            tvTitle.setVisibility(VISIBLE);
            startContainer.setVisibility(VISIBLE);
            cancelSearchViewSubject.onNext(true);
            return false;
        });

        // Opening the search field hides the title and the start container so the search field has
        // room.
        ivSearch.setOnSearchClickListener(v -> {
            tvTitle.setVisibility(GONE);
            startContainer.setVisibility(GONE);
        });
    }

    @OnClick(R.id.ivToolbarBurger)
    public void onBurgerBtnClick() {
        burgerClickSubject.onNext(true);
    }

    @OnClick(R.id.ivToolbarBack)
    public void onBackBtnClick() {
        backClickSubject.onNext(true);
    }

    @OnClick(R.id.ivToolbarAdd)
    public void onAddBtnClick() {
        addClickSubject.onNext(true);
    }
    @OnClick(R.id.ivToolbarDiaryAdd)
    public void onAddDiaryBtnClick() {
        addDiaryClickSubject.onNext(true);
    }

    /**
     * Writes to the custom title view. A String argument resolves to this overload, but a
     * CharSequence that is not a String would reach Toolbar's own setTitle instead.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    /**
     * Resolves the string resource id and hands the text to the String overload.
     */
    @Override
    public void setTitle(int title) {
        setTitle(getResources().getString(title));
    }

    /**
     * The burger and back icons are mutually exclusive: true shows the burger and hides back,
     * false does the reverse.
     */
    public void enableBurgerIcon(boolean enable) {
        if (enable) {
            ivBurger.setVisibility(VISIBLE);
            ivBack.setVisibility(GONE);
        } else {
            ivBurger.setVisibility(GONE);
            ivBack.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets the toolbar to its default state: search collapsed to its icon, title and start
     * container shown, and burger in place of back.
     */
    public void enableBasicView() {
        ivSearch.setIconified(true);
        startContainer.setVisibility(VISIBLE);
        tvTitle.setVisibility(VISIBLE);
        enableBurgerIcon(true);
    }

    public void enableSearchView(boolean enable) {ivSearch.setVisibility((enable) ? VISIBLE : GONE);}
    public void enableAddIcon(boolean enable) {
        ivAdd.setVisibility((enable) ? VISIBLE : GONE);
    }
    public void enableAddDiaryIcon(boolean enable) {
        ivDiaryAdd.setVisibility((enable) ? VISIBLE : GONE);
    }

    /**
     * These four getters widen the subject to Observable, so a caller can subscribe but cannot
     * emit.
     */
    public Observable<Boolean> getBurgerClickSubject() {
        return burgerClickSubject;
    }

    public Observable<Boolean> getBackClickSubject() {
        return backClickSubject;
    }

    public Observable<String> getSearchViewSubject() {
        return searchViewSubject;
    }

    public Observable<Boolean> getCancelSearchViewSubject() {
        return cancelSearchViewSubject;
    }

    /**
     * These two getters return the Subject itself, so a caller can also push values into it.
     */
    public Subject<Boolean> getAddClickSubject() {
        return addClickSubject;
    }

    public Subject<Boolean> getAddDiaryClickSubject() {
        return addDiaryClickSubject;
    }
}
