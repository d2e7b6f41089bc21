/*
 * Shows a paged, filterable list of doctors. The presenter fetches pages described by a
 * DoctorsInfoRequest and calls back addDoctors, showLoading or showError, which update the adapter
 * and toggle the list, empty and error views. Toolbar search text, filters chosen in
 * FilterActivity and the chips in FilterView all change the filter fields. After such a change,
 * refreshList clears the adapter and resets paging before a new first page is requested. Every
 * subscription is handed to the presenter's disposable list, which refreshList clears before
 * subscribing everything again.
 */
package com.sytatro.sarcinamea.features.doctors;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.DoctorInfoResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsInfoRequest;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.EmptyView;
import com.sytatro.sarcinamea.features.common.EndlessScrollListener;
import com.sytatro.sarcinamea.features.common.ErrorCode;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.common.FilterView;
import com.sytatro.sarcinamea.features.filter.FilterActivity;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.ViewUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DoctorListFragment extends BaseFragment implements DoctorsListMvpView {

    public static final String TAG = "DoctorListFragment";

    @BindView(R.id.rvDoctorsList)
    RecyclerView rvDoctorsList;
    @BindView(R.id.view_error)
    ErrorView errorView;
    @BindView(R.id.view_empty)
    EmptyView emptyView;
    @BindView(R.id.llFilterContainer)
    FilterView filterView;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.tvFilterLocation)
    TextView tvFilterLocation;

    @Inject
    DoctorsListPresenter doctorsListPresenter;
    @Inject
    DoctorsListAdapter adapter;

    /**
     * Created in initRecyclerView. refreshList, showLoading, showError and onPause all use it, so
     * none of them may run before initViews.
     */
    private EndlessScrollListener endlessScrollListener;
    /**
     * Filter values copied into every request by buildDoctorsInfoRequest; each starts empty and is
     * reset to empty when its filter or the search is cleared.
     */
    private String medicNameFilter = "";
    private String specialityFilter = "";
    private String locationFilter = "";

    /**
     * Second keys returned by FilterActivity. They are not put in the request; they are passed
     * back to FilterActivity when the other filter type is opened.
     */
    private String secondLocationFilter = "";
    private String secondSpecialityFilter = "";
    private String professionalDegree = "";
    /**
     * Offset of the next page. It starts at PAGINATION_INDEX, grows by MAX_DOCTORS_PER_PAGE in
     * addDoctors and is rewound by refreshList.
     */
    private int startIndex = PAGINATION_INDEX;
    public static final int MAX_DOCTORS_PER_PAGE = 20;
    public static final int PAGINATION_INDEX = 1;
    /**
     * True only while a toolbar search is applied, so cancelling the search reloads the list only
     * when there is a search to undo.
     */
    private boolean shouldRefreshList = false;
    public static final int FILTER_REQUEST_CODE = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_doctor_list;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * The recycler view and its scroll listener are set up before the first request, because the
     * presenter's callbacks and refreshList use endlessScrollListener. The first fetch starts at
     * index 1 with every filter empty.
     */
    @Override
    protected void initViews() {
        tvFilterLocation.setText(getString(R.string.filter_location_doctor));
        initRecyclerView();
        initLoadingView();
        subscribeToObservables();
        doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
    }

    /**
     * Restores the basic toolbar before leaving, since this screen switches the shared toolbar to
     * its search view in onResume.
     */
    @Override
    public void onBackPressed() {
        getToolbar().enableBasicView();
        switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        getToolbar().enableSearchView(shouldEnableSearchView());
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.list_of_doctors);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    @Override
    public boolean shouldEnableSearchView() {
        return true;
    }

    private void subscribeToObservables() {
        subscribeToSearchView();
        subscribeToBackBtn();
        subscribeToCancelSearchView();
        subscribeToErrorView();
        subscribeToDoctorListItem();
        subscribeToFilterView();
    }

    /**
     * Clearing the clinic or location chip resets the location label and both location values.
     * Clearing speciality resets both speciality values. Any other type clears nothing but still
     * reloads from the first page.
     */
    private void subscribeToFilterView() {
        addDisposable(filterView.getClearFilterSubject().subscribe(type -> {
            switch (type) {
                case "filter_by_clinic":
                case "filter_by_location":
                    tvFilterLocation.setText(getString(R.string.filter_location_doctor));
                    locationFilter = "";
                    secondLocationFilter = "";
                    break;
                case "filter_by_speciality":
                    specialityFilter = "";
                    secondSpecialityFilter = "";
                default:
                    break;
            }
            refreshList();
            doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
        }));
        addDisposable(filterView.getFilterViewSubject()
                .subscribe(key -> {
                    // Location chips open FilterActivity with the clinic key, the same key the
                    // clear handler treats as a location.
                    if(key.equals("filter_by_location")) {
                        key = "filter_by_clinic";
                    }
                    startActivityForResult(FilterActivity.getStartIntent(getContext(),
                            key,
                            "",
                            ""), FILTER_REQUEST_CODE);
                }));
    }

    /**
     * Tapping a doctor opens the URL the adapter emits for that item.
     */
    private void subscribeToDoctorListItem() {
        addDisposable(adapter.getDoctorItemClick()
                .subscribe(url -> ViewUtil.openUrl(getActivity(), url)));
    }

    /**
     * Retry from the error view starts over from the first page with the current filters.
     */
    private void subscribeToErrorView() {
        addDisposable(errorView.getErrorViewSubject()
                .subscribe(show -> {
                    refreshList();
                    doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
                }));
    }

    private void subscribeToCancelSearchView() {
        addDisposable(getToolbar().getCancelSearchViewSubject()
                .subscribe(cancel -> {
                    // Example: searching "abc" sets the flag; the first cancel reloads without a
                    // name and clears it; a second cancel returns here and does nothing.
                    if (!shouldRefreshList) {
                        return;
                    }
                    refreshList();
                    medicNameFilter = "";
                    doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
                    shouldRefreshList = false;
                }));
    }

    private void subscribeToBackBtn() {
        addDisposable(getToolbar().getBackClickSubject()
                .subscribe(click -> onBackPressed()));
    }

    /**
     * A submitted search replaces the name filter and reloads from the first page. refreshList
     * runs first so the new results are not appended to the old ones.
     */
    private void subscribeToSearchView() {
        addDisposable(getToolbar().getSearchViewSubject()
                .subscribe(medicName -> {
                    refreshList();
                    medicNameFilter = medicName;
                    doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
                    shouldRefreshList = true;
                }));
    }

    /**
     * Subscriptions are owned by the presenter, so clearing its list in refreshList drops them all
     * together.
     */
    private void addDisposable(Disposable disposable) {
        doctorsListPresenter.addDisposable(disposable);
    }

    /**
     * Listeners are subscribed again after the presenter's list is cleared, so the screen keeps
     * reacting to toolbar, filter and error events. The adapter is then emptied and paging
     * rewound, so the next request starts at index 1.
     */
    private void refreshList() {
        doctorsListPresenter.clearDisposableList();
        subscribeToObservables();
        adapter.clear();
        startIndex = PAGINATION_INDEX;
        endlessScrollListener.resetState();
    }

    private void initRecyclerView() {
        // initial list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDoctorsList.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        rvDoctorsList.addItemDecoration(itemDecorator);
        rvDoctorsList.setItemAnimator(new DefaultItemAnimator());
        rvDoctorsList.setAdapter(adapter);
        // On each load-more callback a loading footer is shown and the next page is requested at
        // the current startIndex.
        endlessScrollListener = new EndlessScrollListener() {
            @Override
            public void onLoadMore() {
                addLoadingFooter();
                doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
            }
        };
        rvDoctorsList.addOnScrollListener(endlessScrollListener);
    }

    @Override
    protected void attachView() {
        doctorsListPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        doctorsListPresenter.detachView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
        endlessScrollListener.resetState();
    }

    @Override
    public void showLoading(boolean show) {
        // The pull spinner shows only for an empty list; otherwise the footer added in onLoadMore
        // marks the load in progress.
        if (show) {
            endlessScrollListener.setIsLoading(true);
            if (adapter.getItemCount() == 0) {
                loadingView.setRefreshing(true);
            }
        } else {
            endlessScrollListener.setIsLoading(false);
            loadingView.setRefreshing(false);
        }
    }

    @Override
    public void addDoctors(List<DoctorInfoResponse> items) {
        // The offset advances by 20 whatever the number of items returned, e.g. from 1 to 21 after
        // the first page.
        removeLoadingFooter();
        adapter.addData(items);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        rvDoctorsList.setVisibility(View.VISIBLE);
        startIndex += MAX_DOCTORS_PER_PAGE;
    }

    /**
     * Guarded because a footer exists only after onLoadMore, not on the first page or after
     * showError has already removed it.
     */
    private void removeLoadingFooter() {
        if (adapter.isFooterAdded()) {
            adapter.removeLoadingFooter();
        }
    }

    private void addLoadingFooter() {
        adapter.addLoadingFooter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful filter result is used; a cancelled FilterActivity leaves the filters
        // unchanged.
        if(requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            addFilter(data);
        }
    }

    /**
     * The method assigns the filter to the corresponding property and displays it.
     * The filter is added using an intent.
     * @param data The intent from FilterActivity.
     */
    private void addFilter(Intent data) {
        String actualFilterName = data.getStringExtra("filter_name");
        // The speciality extra is checked first, so if both extras came back only the speciality
        // filter is applied.
        if (data.getStringExtra("filter_by_speciality_medic") != null) {
            specialityFilter = data.getStringExtra("filter_by_speciality_medic");

            // secondKey overwrites only when present, so an earlier second value survives a result
            // without one.
            if(data.getStringExtra("secondKey") != null) {
                secondSpecialityFilter = data.getStringExtra("secondKey");
            }
            filterView.setSpecialityFilter(actualFilterName);
        } else if (data.getStringExtra("filter_by_location_medic") != null) {
            locationFilter = data.getStringExtra("filter_by_location_medic");

            if(data.getStringExtra("secondKey") != null) {
                secondLocationFilter = data.getStringExtra("secondKey");
            }
            filterView.setLocationFilter(actualFilterName);
        }
        // Every accepted result reloads from the first page, including one carrying neither filter
        // extra.
        refreshList();
        doctorsListPresenter.getDoctorsInfo(buildDoctorsInfoRequest());
    }

    @Override
    public void showError(Throwable error) {
        // NO_ROWS_FOUND with nothing listed shows the empty view; any other error with nothing
        // listed shows the error view. If items are already listed, both cases leave the list
        // visible.
        if (NetworkUtil.isHttpStatusCode(error, ErrorCode.NO_ROWS_FOUND.getValue())) {
            if (adapter.getItemCount() == 0) {
                rvDoctorsList.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (adapter.getItemCount() == 0) {
                rvDoctorsList.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                Timber.e(error, "There was an error retrieving the data");
            }
        }
        // In both cases the scroll listener is told no more data is available.
        endlessScrollListener.setMoreDataAvailable(false);
        removeLoadingFooter();
    }

    @OnClick(R.id.rlSpecialityContainer)
    public void onSpecialityFilterClick() {
        // Opens the speciality filter with the second location key as the last argument;
        // onLocationsFilterClick mirrors this with the second speciality key.
        startActivityForResult(FilterActivity.getStartIntent(getContext(),
                "filter_by_speciality_medic",
                "",
                secondLocationFilter),FILTER_REQUEST_CODE);
    }

    @OnClick(R.id.rlLocationsContainer)
    public void onLocationsFilterClick() {
        startActivityForResult(FilterActivity.getStartIntent(getContext(),
                "filter_by_location_medic",
                "",
                secondSpecialityFilter), FILTER_REQUEST_CODE);
    }

    /**
     * The method builds a request to be sent to the server.
     * We have to request to have a max_value (number of items displayed)
     * which we add an offset to it for pagination, so that we can retrieve
     * data from that point on.
     *
     * @return the request for the current page and filters.
     */
    private DoctorsInfoRequest buildDoctorsInfoRequest() {
        // Example: after two pages startIndex is 41, so this asks for up to 20 doctors from 41
        // with the current name, location and speciality. The second keys are not included.
        return new DoctorsInfoRequest.Builder()
                .setMaxResults(MAX_DOCTORS_PER_PAGE)
                .setFirstResult(startIndex)
                .setDoctorName(medicNameFilter)
                .setLocation(locationFilter)
                .setSpecialty(specialityFilter)
                .build();
    }

    /**
     * Sets the initial loading view.
     */
    private void initLoadingView() {
        // Disabled so pull gestures do nothing; the spinner is driven only by setRefreshing in
        // showLoading.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }
}
