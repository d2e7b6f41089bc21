/*
 * Opens with a filter key and two narrowing values in its intent, asks FilterPresenter for the
 * matching (id, name) list and shows it in a RecyclerView through FilterAdapter. The presenter
 * drives the screen through showLoading, showOptions and showError. The error view's retry repeats
 * the same request from the intent extras. A tapped row goes through returnOption, which packs the
 * result extras and finishes the screen. The Rx subscriptions made here are handed to the
 * presenter's addDisposable instead of being held in fields.
 */
package com.sytatro.sarcinamea.features.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.base.BaseActivity;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.injection.component.ActivityComponent;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Lists the backend's choices for one filter and returns the tapped one: RESULT_OK with
 * "filter_name" (display name) and the chosen value under the filter key.
 */
public class FilterActivity extends BaseActivity implements FilterMvpView {

    /**
     * These strings are used three ways: as intent values, as result extra keys, and in
     * FilterPresenter to choose which backend list is loaded.
     */
    public static final String FILTER_BY_LOCATION = "filter_by_location";
    public static final String FILTER_BY_SPECIALITY = "filter_by_speciality";
    public static final String FILTER_BY_CLINIC = "filter_by_clinic";
    public static final String FILTER_BY_LOCATION_MEDIC = "filter_by_location_medic";
    public static final String FILTER_BY_SPECIALITY_MEDIC = "filter_by_speciality_medic";

    private static final String EXTRA_FILTER_KEY = "extra_filter_key";
    private static final String EXTRA_TYPE_FILTER = "extra_type_filter";
    private static final String EXTRA_COMPANION_ID = "extra_companion_id";
    private static final String RESULT_FILTER_NAME = "filter_name";
    private static final String RESULT_SECOND_KEY = "secondKey";

    @Inject
    FilterPresenter filterPresenter;
    @Inject
    FilterAdapter filterAdapter;

    @BindView(R.id.toolbar)
    SarcinaMeaToolbar toolbar;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;
    @BindView(R.id.view_error)
    ErrorView errorView;

    /**
     * typeFilter is the location type of the clinics map ("" for none); companionId is the id of
     * the other filter already chosen ("" for none).
     */
    public static Intent getStartIntent(Context context, String filterKey, String typeFilter, String companionId) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra(EXTRA_FILTER_KEY, filterKey);
        intent.putExtra(EXTRA_TYPE_FILTER, typeFilter);
        intent.putExtra(EXTRA_COMPANION_ID, companionId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pull gesture is off, so the spinner appears only when showLoading calls
        // setRefreshing.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        rvFilter.setAdapter(filterAdapter);

        filterPresenter.addDisposable(filterAdapter.getItemClick().subscribe(this::returnOption));
        // A retry reads the same three intent extras again, so it repeats the first request
        // unchanged.
        filterPresenter.addDisposable(errorView.getErrorViewSubject().subscribe(retry -> loadOptions()));
        loadOptions();
    }

    private void loadOptions() {
        filterPresenter.getOptions(getFilterKey(),
                getIntent().getStringExtra(EXTRA_TYPE_FILTER),
                getIntent().getStringExtra(EXTRA_COMPANION_ID));
    }

    private String getFilterKey() {
        return getIntent().getStringExtra(EXTRA_FILTER_KEY);
    }

    /**
     * The option's id goes under the filter key. Doctors read it under the *_medic keys, together
     * with "secondKey", which narrows their other filter; their filter view starts this screen
     * with "filter_by_speciality" and "filter_by_clinic", so those results carry the *_medic key
     * too.
     */
    private void returnOption(Pair<String, String> option) {
        String filterKey = getFilterKey();
        Intent data = new Intent();
        data.putExtra(RESULT_FILTER_NAME, option.second);
        data.putExtra(filterKey, option.first);
        // Example: key filter_by_clinic with option ("7", "North") gives filter_name=North,
        // filter_by_clinic=7, filter_by_location_medic=7 and secondKey=7. Key filter_by_location
        // matches no case, so it gives only filter_name and filter_by_location.
        switch (filterKey) {
            case FILTER_BY_SPECIALITY:
            case FILTER_BY_SPECIALITY_MEDIC:
                data.putExtra(FILTER_BY_SPECIALITY_MEDIC, option.first);
                data.putExtra(RESULT_SECOND_KEY, option.first);
                break;
            case FILTER_BY_CLINIC:
            case FILTER_BY_LOCATION_MEDIC:
                data.putExtra(FILTER_BY_LOCATION_MEDIC, option.first);
                data.putExtra(RESULT_SECOND_KEY, option.first);
                break;
        }
        // RESULT_OK is set only here; leaving with back keeps the default RESULT_CANCELED and
        // returns no extras.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_filter;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        filterPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        filterPresenter.detachView();
    }

    @Override
    protected void initToolbar() {
        String filterKey = getFilterKey();
        // Only the two speciality keys get the speciality title; the location, clinic and
        // location_medic keys all get the location title.
        toolbar.setTitle(FILTER_BY_SPECIALITY.equals(filterKey) || FILTER_BY_SPECIALITY_MEDIC.equals(filterKey)
                ? R.string.filter_title_speciality : R.string.filter_title_location);
        toolbar.enableBurgerIcon(false);
        toolbar.enableAddIcon(false);
        toolbar.enableAddDiaryIcon(false);
        // The toolbar back arrow behaves like the system back key, so it also returns without a
        // result.
        filterPresenter.addDisposable(toolbar.getBackClickSubject().subscribe(clicked -> onBackPressed()));
    }

    @Override
    public SarcinaMeaToolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected BottomNavigationView getBottomNavigation() {
        // This screen has no bottom bar.
        return null;
    }

    @Override
    public void showLoading(boolean loading) {
        // Hidden on every loading change, so a retry clears the error view as soon as the new
        // request starts.
        errorView.setVisibility(View.GONE);
        loadingView.setRefreshing(loading);
    }

    @Override
    public void showOptions(List<Pair<String, String>> options) {
        // Made visible again because showError hides the list.
        rvFilter.setVisibility(View.VISIBLE);
        // An empty list leaves the RecyclerView visible but with no rows.
        filterAdapter.setOptions(options);
    }

    @Override
    public void showError(Throwable error) {
        Timber.e(error, "There was an error loading the filter options");
        rvFilter.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
