/*
 * getOptions picks a backend call by filter key in optionsFor, maps the response to (id, name)
 * pairs, and reports loading, the list or the error to the attached FilterMvpView. City and
 * speciality responses both become the same pair shape, so the view and the adapter never see
 * response types.
 */
package com.sytatro.sarcinamea.features.filter;

import androidx.core.util.Pair;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.CitiesResponse;
import com.sytatro.sarcinamea.data.model.response.SpecialitiesResponse;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the backend's choices for one filter key as (id, name) pairs.
 */
@ConfigPersistent
public class FilterPresenter extends BasePresenter<FilterMvpView> {

    private final DataManager dataManager;

    @Inject
    public FilterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * The companion id narrows the list by the other filter already chosen: a speciality id for
     * location lists, a location id for speciality lists ("" for none).
     */
    void getOptions(String filterKey, String typeFilter, String companionId) {
        checkViewAttached();
        // Both callbacks turn loading off before they show the result or the error.
        getView().showLoading(true);
        optionsFor(filterKey, typeFilter, companionId)
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(
                        options -> {
                            getView().showLoading(false);
                            getView().showOptions(options);
                        },
                        error -> {
                            getView().showLoading(false);
                            getView().showError(error);
                        });
    }

    private Single<List<Pair<String, String>>> optionsFor(String filterKey, String typeFilter, String companionId) {
        switch (filterKey) {
            // The two plain keys pass both typeFilter and companionId; the medic keys pass only
            // companionId, so typeFilter has no effect for them.
            case FilterActivity.FILTER_BY_LOCATION:
                return dataManager.getLocationsCities(typeFilter, companionId).map(FilterPresenter::fromCities);
            case FilterActivity.FILTER_BY_SPECIALITY:
                return dataManager.getLocationsSpecialities(typeFilter, companionId).map(FilterPresenter::fromSpecialities);
            case FilterActivity.FILTER_BY_LOCATION_MEDIC:
            // A clinic pick and a doctor location pick load the same medics locations list.
            case FilterActivity.FILTER_BY_CLINIC:
                return dataManager.getMedicsLocations(companionId).map(FilterPresenter::fromCities);
            case FilterActivity.FILTER_BY_SPECIALITY_MEDIC:
                return dataManager.getMedicsSpecialities(companionId).map(FilterPresenter::fromSpecialities);
            default:
                // An unrecognised key becomes an error Single, so it reaches showError through the
                // normal error callback instead of throwing from getOptions.
                return Single.error(new IllegalArgumentException("Unknown filter key " + filterKey));
        }
    }

    private static List<Pair<String, String>> fromCities(List<CitiesResponse> cities) {
        // Keeps the backend's order; an empty response gives an empty list, and duplicate entries
        // stay.
        List<Pair<String, String>> options = new ArrayList<>();
        for (CitiesResponse city : cities) {
            options.add(Pair.create(city.getId(), city.getName()));
        }
        return options;
    }

    private static List<Pair<String, String>> fromSpecialities(List<SpecialitiesResponse> specialities) {
        List<Pair<String, String>> options = new ArrayList<>();
        for (SpecialitiesResponse speciality : specialities) {
            options.add(Pair.create(speciality.getId(), speciality.getName()));
        }
        return options;
    }
}
