/*
 * Shows the chosen speciality and location filters as two chips and turns taps on them into filter
 * keys on two Rx streams. The setters fill a chip and reveal it. A chip's clear icon hides it
 * again and reports which key was cleared, so the owner can drop that filter and reload. A tap on
 * the chip body reports the key without changing anything, so the owner can reopen that filter's
 * picker.
 */
package com.sytatro.sarcinamea.features.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.features.filter.FilterActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Row with the chosen speciality and location filters, each a chip with a clear icon. A tap on a
 * chip emits its key on getFilterViewSubject(); the clear icon hides the chip and emits the key on
 * getClearFilterSubject().
 */
public class FilterView extends LinearLayout {

    /**
     * PublishSubject keeps no history, so a key emitted before anyone subscribes is lost; the same
     * holds for filterViewSubject.
     */
    private final PublishSubject<String> clearFilterSubject = PublishSubject.create();
    private final PublishSubject<String> filterViewSubject = PublishSubject.create();

    private View specialityChip;
    private TextView tvSpeciality;
    private View locationChip;
    private TextView tvLocation;

    public FilterView(Context context) {
        super(context);
        init();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Attaches the layout's children to this view, so the findViewById calls below must come
        // after it.
        inflate(getContext(), R.layout.view_filter_content, this);
        specialityChip = findViewById(R.id.llFilterChipSpeciality);
        tvSpeciality = findViewById(R.id.tvFilterChipSpeciality);
        locationChip = findViewById(R.id.llFilterChipLocation);
        tvLocation = findViewById(R.id.tvFilterChipLocation);

        // Both chips emit the plain FilterActivity keys, never the *_medic ones.
        specialityChip.setOnClickListener(v -> filterViewSubject.onNext(FilterActivity.FILTER_BY_SPECIALITY));
        locationChip.setOnClickListener(v -> filterViewSubject.onNext(FilterActivity.FILTER_BY_LOCATION));
        findViewById(R.id.ivFilterChipSpecialityClear).setOnClickListener(v -> {
            // The chip is hidden before the key is emitted, so a subscriber that calls
            // setSpecialityFilter at once still ends with the chip visible.
            specialityChip.setVisibility(GONE);
            clearFilterSubject.onNext(FilterActivity.FILTER_BY_SPECIALITY);
        });
        findViewById(R.id.ivFilterChipLocationClear).setOnClickListener(v -> {
            locationChip.setVisibility(GONE);
            clearFilterSubject.onNext(FilterActivity.FILTER_BY_LOCATION);
        });
    }

    /**
     * Replaces the shown name and makes the chip visible again after a clear; it emits nothing.
     */
    public void setSpecialityFilter(String name) {
        tvSpeciality.setText(name);
        specialityChip.setVisibility(VISIBLE);
    }

    public void setLocationFilter(String name) {
        tvLocation.setText(name);
        locationChip.setVisibility(VISIBLE);
    }

    public Observable<String> getClearFilterSubject() {
        return clearFilterSubject;
    }

    public Observable<String> getFilterViewSubject() {
        return filterViewSubject;
    }
}
