/*
 * Runs the pregnancy weight screen. It shows a weight history chart and carousel when the profile
 * is complete, and a profile form when it is not. initViews prepares the widgets and
 * subscriptions, then asks the presenter for the profile. showUserProfile either requests the
 * weight entries, which showWeightHistory then draws, or pre-fills the form that saveData sends
 * back through the presenter. Carousel and chart selections are kept in step by turning each
 * weight's date into a pregnancy week and matching it to chart x positions, which sit at week
 * minus one. An edit panel driven by a SeekBar adds a dated weight or updates the selected one,
 * sharing the calendar, initialWeight and the two mode flags with the toolbar and back handling.
 */
package com.sytatro.sarcinamea.features.calculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.ChartValueFormatter;
import com.sytatro.sarcinamea.features.common.ErrorView;
import com.sytatro.sarcinamea.features.profile.PregnancyWeeksDialog;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.DialogFactory;
import com.sytatro.sarcinamea.util.ViewUtil;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Acts as the presenter's view, as the chart's tap listener and as the carousel's item-change
 * listener, so one instance reacts to all three sources.
 */
public class WeightCalculatorFragment extends BaseFragment implements WeightMvpView, OnChartValueSelectedListener, DiscreteScrollView.OnItemChangedListener {

    public static final String TAG = "WeightCalculatorFragment";
    /**
     * Holds the weight list that the carousel shows; positions taken from rvWeight index into it,
     * and add mode reads its last entry as the newest weight.
     */
    @Inject
    WeightAdapter adapter;
    @Inject
    WeightPresenter presenter;
    /**
     * Formats the date label of the edit panel, both from the selected weight and from the date
     * picker.
     */
    @Inject
    @Named("dd.MM.yyyy")
    DateFormat dateFormat;
    @BindView(R.id.tvNoDataFound)
    TextView tvNoDataFound;
    @BindView(R.id.tvPregnancyWeek)
    TextView tvPregnancyWeek;
    @BindView(R.id.etInitialWeight)
    EditText etInitialWeight;
    @BindView(R.id.etCurrentWeight)
    EditText etCurrentWeight;
    @BindView(R.id.etHeight)
    EditText etHeight;
    @BindView(R.id.viewError)
    ErrorView errorView;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.llProfileForWeightContainer)
    LinearLayout llProfileForWeightContainer;
    @BindView(R.id.rvWeight)
    DiscreteScrollView rvWeight;
    @BindView(R.id.tvWeekNo)
    TextView tvWeekNo;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.weightChart)
    LineChart weightChart;
    @BindView(R.id.sbWeight)
    SeekBar sbWeight;
    @BindView(R.id.viewEditWeight)
    LinearLayout viewEditWeight;
    @BindView(R.id.groupWeightData)
    Group groupWeightData;
    @BindView(R.id.tvAddWeightDate)
    TextView tvAddWeightDate;
    @BindView(R.id.tvAddWeightValue)
    TextView tvAddWeightValue;
    @BindView(R.id.tvAddWeight)
    TextView tvAddWeight;
    /**
     * Assigned only when the profile has every value the chart needs, so the carousel and chart
     * code that reads it relies on showUserProfile having reached that branch first.
     */
    private UserProfileView userProfileView;

    /**
     * Kept as a field so the dialog's own click lambda can dismiss it.
     */
    private Dialog saveProfileDialog;
    /**
     * Created once with the fragment so the subscriptions made in subscribeToBirthDialog stay
     * attached to the same dialog that displayPregnancyWeeksDialog shows.
     */
    private final PregnancyWeeksDialog pregnancyWeeksDialog = new PregnancyWeeksDialog();
    /**
     * Collects the date picked in the pregnancy weeks dialog; the subscriptions keep at most one
     * of its two dates set.
     */
    private PregnancyData pregnancyData = new PregnancyData(1);
    /**
     * True while the add/edit panel is open; both back paths close the panel instead of leaving
     * the screen.
     */
    private boolean isEditViewShown = false;
    /**
     * Chooses what tvAddWeight does: true inserts a new weight at the calendar date, false updates
     * the carousel's current weight.
     */
    private boolean isAddingWeight = false;

    /**
     * Counts the profile fields supplied in the latest save; each of the four edit helpers adds at
     * most one.
     */
    private int fieldsModified = 0;
    /**
     * Baseline in kilograms for the SeekBar, whose shown value is initialWeight plus progress
     * divided by ten.
     */
    private double initialWeight = 0.0;

    /**
     * Date for the weight being added or edited: reset to now in add mode, copied from the
     * selected weight in edit mode, replaced by the date picker.
     */
    private Calendar calendar = Calendar.getInstance();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, WeightCalculatorFragment.class);
    }

    /**
     * The chart and carousel are set up before the first request, because showWeightHistory writes
     * into them as soon as data arrives.
     */
    @Override
    protected void initViews() {
        initRecyclerView();
        initLoadingView();
        initChart();
        subscribeToBirthDialog();
        subscribeToObservables();
        presenter.getUserData();
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Closes the edit panel first, so back from the panel returns to the history instead of
     * leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (isEditViewShown) {
            toggleEditWeightView(false, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showProgress(boolean isLoadingVisible) {
        // Closing the panel makes groupWeightData visible again, so it must run before the lines
        // below hide every content area and leave only the spinner.
        toggleEditWeightView(false, false);
        errorView.setVisibility(View.GONE);
        tvNoDataFound.setVisibility(View.GONE);
        llProfileForWeightContainer.setVisibility(View.GONE);
        groupWeightData.setVisibility(View.GONE);
        weightChart.setVisibility(View.GONE);
        loadingView.setRefreshing(isLoadingVisible);
    }

    @Override
    public void showError(Throwable error) {
        // Only reveals the error view; tapping it retries through subscribeToErrorView.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWeightHistory(List<Weight> data) {
        getToolbar().enableAddIcon(true);
        groupWeightData.setVisibility(View.VISIBLE);
        weightChart.setVisibility(View.VISIBLE);
        tvNoDataFound.setVisibility(View.GONE);
        viewEditWeight.setVisibility(View.GONE);
        // The ideal curve comes from the stored profile, which showUserProfile set before
        // requesting these entries.
        setChartActualWeight(data, presenter.getIdealWeight(userProfileView));
        group.setVisibility(View.GONE);
        adapter.setWeightData(data);
        // Selects the newest, last, entry; the guard avoids scrolling to position -1 when the
        // history is empty.
        if (adapter.getItemCount() > 0) {
            rvWeight.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void showNecessaryDataMissing() {
        // Adding starts from the newest stored weight, so the add icon is disabled when the
        // history is not shown.
        getToolbar().enableAddIcon(false);
        tvNoDataFound.setVisibility(View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        groupWeightData.setVisibility(View.GONE);
        weightChart.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnSave)
    public void saveData() {
        // The number fields' text and both limits are checked before anything is saved, so one bad
        // field blocks the whole save. Short-circuiting stops at the first failed check, so only
        // one error shows at a time.
        if (getActivity() != null && !ViewUtil.hasNumberError(etHeight, etCurrentWeight, etInitialWeight)
                && (!onCheckCurrentWeightValue()) && (!onCheckInitialWeightValue())) {
            // The counter is reset before the four helpers below, each of which adds one only when
            // its field has a value.
            fieldsModified = 0;
            onEditInitialWeight();
            onEditWeight();
            onEditWeek();
            onEditHeight();

            saveProfileDialog = DialogFactory.showSaveProfileDialog(getActivity(), v -> {
                // reload only when all four profile fields were provided
                if (fieldsModified == 4) {
                    group.setVisibility(View.GONE);
                    // Reloading the profile lets showUserProfile reach its complete branch and
                    // load the history.
                    presenter.getUserData();
                    saveProfileDialog.dismiss();
                } else {
                    saveProfileDialog.dismiss();
                }
            }, getString(R.string.save_succesfull));
        }
    }

    @Override
    public void showUserProfile(UserProfileView userProfileView) {
        initialWeight = userProfileView.getInitialWeight();
        // The SeekBar is rebuilt on every profile load, complete or not, so initialWeight and the
        // slider range follow the latest profile.
        initSeekbar(initialWeight);

        // The profile is complete only with nonzero weight, height and initial weight, plus at
        // least one of the two pregnancy dates.
        boolean hasProfileDataForWeightGain = (userProfileView.getWeight() != 0)
                && (userProfileView.getHeight() != 0)
                && !(userProfileView.getLastMenstruationDate() == null && userProfileView.getEstimatedBirthDate() == null)
                && (userProfileView.getInitialWeight() != 0);

        if (hasProfileDataForWeightGain) {
            this.userProfileView = userProfileView;
            presenter.getAllWeightEntries();
        } else {
            // Fields that already have values are pre-filled, so the user only types what is
            // missing; zero means not set.
            if (userProfileView.getHeight() > 0) {
                etHeight.setText(String.valueOf(userProfileView.getHeight()));
            }
            if (userProfileView.getInitialWeight() > 0) {
                etInitialWeight.setText(String.valueOf(userProfileView.getInitialWeight()));
            }
            if (userProfileView.getWeight() > 0) {
                etCurrentWeight.setText(String.valueOf(userProfileView.getWeight()));
            }
            // The estimated birth date is preferred; the last menstruation date is used only when
            // there is no birth date, matching the order used everywhere else here.
            if (userProfileView.getEstimatedBirthDate() != null) {
                tvPregnancyWeek.setText(presenter.getNumberOfPregnancyWeeks(userProfileView.getEstimatedBirthDate(), null));
            } else {
                if (userProfileView.getLastMenstruationDate() != null) {
                    tvPregnancyWeek.setText(presenter.getNumberOfPregnancyWeeks(null, userProfileView.getLastMenstruationDate()));
                }
            }
            showNecessaryDataMissing();
        }
    }


    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The pregnancy week is worked out from the weight's own date against whichever reference
        // date the profile has; it stays 0 when neither is set.
        Weight weight = adapter.getWeightDataAtPosition(adapterPosition);
        int weekNo = 0;
        if (userProfileView.getEstimatedBirthDate() != null) {
            weekNo = presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), userProfileView.getEstimatedBirthDate(), null);
        } else {
            if (userProfileView.getLastMenstruationDate() != null) {
                weekNo = presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), null, userProfileView.getLastMenstruationDate());
            }
        }
        // A week of zero or less gets its own label instead of a week number.
        if (weekNo <= 0) {
            tvWeekNo.setText(getResources().getString(R.string.before_pregnancy_week));
        } else {
            tvWeekNo.setText(getResources().getString(R.string.weight_week, weekNo));
        }

        // Index 0 is the actual-weight set, because setChartActualWeight adds it before the ideal
        // set.
        LineDataSet set = (LineDataSet) weightChart.getData().getDataSetByIndex(0);
        boolean found = false;

        float value = 0;
        // Cast to float the same way as when the entries were built, so equal weights compare
        // exactly in the loop below.
        float y = (float) weight.getWeight();
        if (userProfileView.getEstimatedBirthDate() != null) {
            value = presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), userProfileView.getEstimatedBirthDate(), null);
        } else {
            if (userProfileView.getLastMenstruationDate() != null) {
                value = presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), null, userProfileView.getLastMenstruationDate());
            }
        }

        // chart entries are plotted one week earlier than the pregnancy week
        for (Entry entry : set.getValues()) {
            if (value == entry.getX() + 1 && y == entry.getY()) {
                found = true;
                Highlight highlight = new Highlight(entry.getX(), entry.getY(), 0);
                // Passing false keeps the chart from calling onValueSelected, which would
                // otherwise scroll the carousel back in response to its own change.
                weightChart.highlightValue(highlight, false);
                break;
            }
        }
        if (!found) {
            // Clears the marker when no point matches, for example for a weight from week 0, which
            // setChartActualWeight leaves off the chart.
            weightChart.highlightValue(null);
        }
        tvStatus.setText(presenter.getWeightStatus(weight, userProfileView));
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        // The week is recomputed for every entry on each tap, so a tap costs one presenter call
        // per stored weight.
        for (int i = 0; i < adapter.getWeightData().size(); i++) {
            Weight weight = adapter.getWeightData().get(i);
            float value = 0;
            float y = (float) weight.getWeight();
            if (userProfileView.getEstimatedBirthDate() != null) {
                value = presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), userProfileView.getEstimatedBirthDate(), null);
            } else {
                if (userProfileView.getLastMenstruationDate() != null) {
                    value = presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), null, userProfileView.getLastMenstruationDate());
                }
            }

            // Scrolls the carousel to the first weight whose week and kilograms both equal the
            // tapped point (week N is plotted at x N - 1). If none match, nothing moves.
            if (value == entry.getX() + 1 && y == entry.getY()) {
                rvWeight.smoothScrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Tapping empty chart space leaves the carousel where it is.
     */
    @Override
    public void onNothingSelected() {

    }

    @OnClick({R.id.llPregnancyWeekContainer, R.id.llHeightContainer, R.id.llWeightContainer, R.id.llIdealWeightContainer})
    public void onContainerClicked(View v) {
        // Each row forwards the tap to its input; the pregnancy week row has no text field, so it
        // opens the date dialog instead.
        switch (v.getId()) {
            case R.id.llPregnancyWeekContainer:
                displayPregnancyWeeksDialog();
                break;
            case R.id.llHeightContainer:
                etHeight.requestFocus();
                break;
            case R.id.llWeightContainer:
                etCurrentWeight.requestFocus();
                break;
            case R.id.llIdealWeightContainer:
                etInitialWeight.requestFocus();
                break;
        }
    }

    private void displayPregnancyWeeksDialog() {
        // Throws when the fragment is not attached to an activity.
        pregnancyWeeksDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                PregnancyWeeksDialog.TAG);
    }

    @OnClick(R.id.ivIncreaseWeight)
    public void onIncreaseWeightClicked() {
        // SeekBar clamps progress to the range 0 to max, so each step moves the value by 0.1 kg
        // and cannot leave the range.
        sbWeight.setProgress(sbWeight.getProgress() + 1);
    }

    @OnClick(R.id.ivDecreaseWeight)
    public void onDecreaseWeightClicked() {
        sbWeight.setProgress(sbWeight.getProgress() - 1);
    }

    @OnClick(R.id.tvAddWeight)
    public void onAddWeightClicked() {
        if (isAddingWeight) {
            // The weight is read back from the label text that the SeekBar listener and
            // toggleEditWeightView write.
            Weight weight = new Weight(Double.parseDouble(tvAddWeightValue.getText().toString()), removeDateHours(calendar.getTime()), 1);
            presenter.addWeight(weight);
            toggleEditWeightView(false, false);
            // Reloading the profile runs the full path again, so the chart and carousel redraw
            // with the new entry.
            presenter.getUserData();
        } else {
            Weight weight = adapter.getWeightDataAtPosition(rvWeight.getCurrentItem());
            if (weight == null) {
                return;
            }
            // The update is keyed by the existing date, which is why the date label is disabled in
            // edit mode.
            presenter.updateWeight(Double.parseDouble(tvAddWeightValue.getText().toString()), weight.getWeightDate());
            toggleEditWeightView(false, false);
            presenter.getUserData();
        }
    }

    @OnClick(R.id.tvAddWeightDate)
    public void onDateContainerClicked() {
        // The picker opens on today's date, and the chosen date replaces the calendar field.
        buildDatePickerDialog(Calendar.getInstance()).show();
    }

    @OnClick(R.id.ivEditWeight)
    public void onEditWeightClicked() {
        toggleEditWeightView(true, true);
    }

    /**
     * With a 60 kg initial weight the maximum is 3000 - 600 = 2400, so the top value is 60 + 240 =
     * 300 kg. The cast applies only to initialWeight, so a 60.7 kg baseline also gives 600.
     */
    private void initSeekbar(final double initialWeight) {
        // progress is counted in tenths of a kilogram above the initial weight
        sbWeight.setMax(3000 - (int) initialWeight * 10);

        // Setting the listener replaces the earlier one, and the new one captures the baseline
        // passed to this call.
        sbWeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // For example, progress 85 over a 60 kg baseline shows 8.5 + 60 = "68.5".
                tvAddWeightValue.setText(String.valueOf((i / 10.0) + initialWeight));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void subscribeToBackBtn() {
        // Toolbar back follows the same rule as onBackPressed, and the subscription is handed to
        // the presenter with the others.
        Disposable subscription = getToolbar().getBackClickSubject().subscribe(
                triggered -> {
                    if (isEditViewShown) {
                        toggleEditWeightView(false, false);
                    } else {
                        onBackPressed();
                    }
                });
        presenter.addDisposable(subscription);
    }

    private void subscribeToErrorView() {
        Disposable subscription = errorView.getErrorViewSubject().subscribe(
                triggered -> presenter.getPersonalInfo());
        presenter.addDisposable(subscription);
    }

    private void subscribeToObservables() {
        subscribeToBackBtn();
        subscribeToErrorView();
        subscribeToAddBtn();
    }

    private void subscribeToAddBtn() {
        Disposable subscription = getToolbar().getAddClickSubject().subscribe(
                triggered -> toggleEditWeightView(true, false));
        presenter.addDisposable(subscription);
    }

    /**
     * show opens or closes the panel; isWeightEdit picks edit mode for the current carousel item
     * over add mode for a new entry.
     */
    private void toggleEditWeightView(boolean show, boolean isWeightEdit) {
        if (show) {
            isEditViewShown = true;
            if (isWeightEdit) {
                tvAddWeight.setText(getResources().getString(R.string.save));
                isAddingWeight = false;
                tvAddWeightDate.setEnabled(false);
                Weight weight = adapter.getWeightDataAtPosition(rvWeight.getCurrentItem());
                // With no weight at the current position, the calendar and slider keep their
                // previous values.
                if (weight != null) {
                    calendar.setTime(weight.getWeightDate());
                    // Only whole kilograms are carried into progress, e.g. 68.4 kg over an initial
                    // 60 kg gives (68 - 60) * 10 = 80. The label is set from the progress here too,
                    // as SeekBar fires no change callback when progress is unchanged.
                    sbWeight.setProgress((((int) weight.getWeight() - (int) initialWeight) * 10));
                    tvAddWeightValue.setText(String.valueOf((sbWeight.getProgress() / 10.0) + initialWeight));
                }
            } else {
                tvAddWeight.setText(getResources().getString(R.string.add));
                isAddingWeight = true;
                tvAddWeightDate.setEnabled(true);
                calendar = Calendar.getInstance();
                // Add mode starts from the newest, last, entry. The label shows its exact weight
                // while the progress keeps only whole kilograms, until the slider moves.
                sbWeight.setProgress((((int) adapter.getWeightDataAtPosition(adapter.getItemCount() - 1).getWeight() - (int) initialWeight) * 10));
                tvAddWeightValue.setText(String.valueOf(adapter.getWeightDataAtPosition(adapter.getItemCount() - 1).getWeight()));
            }
            groupWeightData.setVisibility(View.GONE);
            viewEditWeight.setVisibility(View.VISIBLE);
            // Both modes show the calendar date, which is the selected weight's date when editing
            // and today when adding.
            tvAddWeightDate.setText(dateFormat.format(calendar.getTime()));
            getToolbar().enableAddIcon(false);
            getToolbar().setTitle(isWeightEdit ? R.string.edit_weight_title : R.string.add_weight_title);
        } else {
            // The mode flag is reset on close, so the next open sets it afresh.
            isAddingWeight = false;
            isEditViewShown = false;
            groupWeightData.setVisibility(View.VISIBLE);
            viewEditWeight.setVisibility(View.GONE);
            // Adding starts from the newest weight, so the icon needs a history.
            getToolbar().enableAddIcon(adapter.getItemCount() > 0);
            getToolbar().setTitle(R.string.weight_calculator_screen_title);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_weight_calculator;
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    @Override
    public boolean shouldShowAddIcon() {
        return true;
    }


    @Override
    public String getToolbarTitle() {
        return getString(R.string.weight_calculator_screen_title);
    }


    /**
     * The centred carousel item is scaled up to 1.05 and its neighbours shrink toward 0.8,
     * pivoting at the bottom centre.
     */
    private void initRecyclerView() {
        rvWeight.setAdapter(adapter);
        rvWeight.addOnItemChangedListener(this);
        rvWeight.setSlideOnFling(true);
        rvWeight.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
    }


    /**
     * The x axis runs from week 0 to 40 in whole-week steps, scaling and dragging are horizontal
     * only, and only the left axis is shown.
     */
    private void initChart() {
        weightChart.setPinchZoom(false);
        weightChart.setDoubleTapToZoomEnabled(false);
        weightChart.setDragYEnabled(false);
        weightChart.setDragXEnabled(true);
        weightChart.setExtraBottomOffset(20f);
        weightChart.setScaleXEnabled(true);
        weightChart.setScaleYEnabled(false);
        weightChart.setAutoScaleMinMaxEnabled(false);
        // A count of 0 keeps the chart from drawing value labels on points.
        weightChart.setMaxVisibleValueCount(0);
        weightChart.getLegend().setEnabled(false);
        weightChart.getDescription().setEnabled(false);
        weightChart.setNoDataText(getResources().getString(R.string.no_chart_data));
        weightChart.setNoDataTextColor(getResources().getColor(R.color.red_dark));
        weightChart.setOnChartValueSelectedListener(this);

        XAxis xAxis = weightChart.getXAxis();
        xAxis.setValueFormatter(new ChartValueFormatter(getString(R.string.chart_week_label), false));
        xAxis.setGranularity(1f);
        xAxis.setAxisMaximum(40f);
        xAxis.setAxisMinimum(0f);


        YAxis leftAxis = weightChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setValueFormatter(new ChartValueFormatter(getString(R.string.chart_kg_label), true));


        weightChart.getAxisRight().setEnabled(false);
        weightChart.animateX(1000);
        weightChart.getLegend().setForm(Legend.LegendForm.LINE);
    }

    /**
     * Ideal points sit at x equal to their list index, while actual points sit at week minus one.
     * For example, 70 kg weighed in week 20 becomes Entry(19, 70), and weights with a negative x
     * are left out.
     */
    private void setChartActualWeight(List<Weight> values, List<Float> idealWeight) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<Entry> idealEntries = new ArrayList<>();
        for (int i = 0; i < idealWeight.size(); i++) {
            idealEntries.add(new Entry(i, idealWeight.get(i)));
        }
        for (int i = 0; i < values.size(); i++) {
            Weight weight = values.get(i);
            float value = 0;
            int pregnancyWeeks = 0;
            if (userProfileView.getEstimatedBirthDate() != null) {
                pregnancyWeeks =
                        presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), userProfileView.getEstimatedBirthDate(), null);
                value = pregnancyWeeks - 1;
            } else {
                if (userProfileView.getLastMenstruationDate() != null) {
                    pregnancyWeeks =
                            presenter.getNumberOfPregnancyWeeks(weight.getWeightDate(), null, userProfileView.getLastMenstruationDate());
                    value = pregnancyWeeks - 1;
                }
            }
            if (value >= 0) {
                entries.add(new Entry(value, (float) weight.getWeight()));
            }
        }
        LineDataSet set1;

        // Once both sets exist, only their values are swapped and the chart is told to recompute,
        // which keeps the styling below. It expects the ideal set at index 1, as both sets are
        // added together.
        if (weightChart.getData() != null &&
                weightChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) weightChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) weightChart.getData().getDataSetByIndex(1);
            set1.setValues(entries);
            set2.setValues(idealEntries);
            weightChart.getData().notifyDataChanged();
            weightChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(entries, "DataSet1");

            //setting actual weight
            set1.setDrawIcons(false);
            set1.setColor(getResources().getColor(R.color.red_dark));
            set1.setCircleColor(getResources().getColor(R.color.white));
            set1.setCircleColorHole(getResources().getColor(R.color.red_dark));
            set1.setLineWidth(1f);
            set1.setCircleHoleRadius(6f);
            set1.setCircleRadius(7f);
            set1.setDrawCircleHole(true);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            set1.setFormSize(15.f);
            set1.setFillColor(getResources().getColor(R.color.white));
            set1.setDrawValues(false);
            set1.setDrawHighlightIndicators(true);
            set1.setHighLightColor(Color.BLACK);

            //setting ideal weight

            LineDataSet set2;
            // The ideal curve has no line width and no circles, so it shows only as a grey filled
            // area, and it cannot be highlighted, so taps land on actual weights.
            set2 = new LineDataSet(idealEntries, "DataSet2");
            set2.setDrawIcons(false);
            set2.setColor(getResources().getColor(R.color.grey));
            set2.setLineWidth(0f);
            set2.setDrawCircles(false);
            set2.setDrawCircleHole(false);
            set2.setDrawFilled(true);
            set2.setFormLineWidth(1f);
            set2.setFormSize(15.f);
            set2.setFillColor(getResources().getColor(R.color.grey));
            set2.setDrawValues(false);
            set2.setHighlightEnabled(false);
            set2.setDrawHighlightIndicators(false);

            LineData data = new LineData();
            data.addDataSet(set1);
            data.addDataSet(set2);
            weightChart.setData(data);
            weightChart.invalidate();

            // The minimum visible ranges are set only when the data is first created.
            weightChart.setVisibleXRangeMinimum(2);
            weightChart.setVisibleYRangeMinimum(3, YAxis.AxisDependency.LEFT);
        }
    }

    private DatePickerDialog buildDatePickerDialog(Calendar calendar) {
        // Returns null when the fragment has no context.
        if (getContext() != null) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
                // A fresh Calendar keeps the current time of day and changes only the year, month
                // and day.
                this.calendar = Calendar.getInstance();
                this.calendar.set(year, month, dayOfMonth);
                tvAddWeightDate.setText(dateFormat.format(this.calendar.getTime()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // allow only dates within the last year
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            // The earliest selectable date is one year before now, to the millisecond.
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.add(Calendar.YEAR, -1);
            datePickerDialog.getDatePicker().setMinDate(calendarTime.getTimeInMillis());
            return datePickerDialog;
        } else {
            return null;
        }
    }

    private void initLoadingView() {
        // Pull-to-refresh is disabled, so the spinner only shows when showProgress turns it on.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }

    private void onEditHeight() {
        // An empty field is neither sent nor counted.
        if (!TextUtils.isEmpty(etHeight.getText().toString())) {
            double newHeight = Double.parseDouble(etHeight.getText().toString());
            presenter.updateHeight(newHeight);
            fieldsModified ++;
        }
    }

    private void onEditWeight() {
        if (!TextUtils.isEmpty(etCurrentWeight.getText().toString())) {
            double newWeight = Double.parseDouble(etCurrentWeight.getText().toString());
            // The current weight is stored as a new weight entry dated by getCurrentDayDate.
            Date date = getCurrentDayDate();
            Weight weight = new Weight(newWeight, date, 1);
            presenter.addWeight(weight);
            fieldsModified++;
        }
    }

    private boolean onCheckCurrentWeightValue() {
        // Returns true and marks the field when the value is over 300 kg, so 301 is rejected and
        // 300 passes. An empty field passes, and parsing relies on hasNumberError having run first
        // in saveData.
        if (!TextUtils.isEmpty(etCurrentWeight.getText().toString())) {
            if (Double.parseDouble(etCurrentWeight.getText().toString()) > 300) {
                etCurrentWeight.setError(getString(R.string.weight_error));
                return true;
            }
        }
        return false;
    }

    private void onEditInitialWeight() {
        if (!TextUtils.isEmpty(etInitialWeight.getText().toString())) {
            double newInitialWeight = Double.parseDouble(etInitialWeight.getText().toString());
            presenter.updateInitialWeight(newInitialWeight);
            fieldsModified ++;
        }
    }

    private void onEditWeek() {
        // A date picked in this session is sent and counted. If there is none, text already shown
        // from the profile still counts as supplied but is not sent again.
        if (pregnancyData.getEstimatedBirthDate() != null || pregnancyData.getLastMenstruationDate() != null) {
            presenter.insertPregnancyData(pregnancyData);
            fieldsModified++;
        } else {
            if (!TextUtils.isEmpty(tvPregnancyWeek.getText().toString())) {
                fieldsModified++;
            }
        }
    }

    private boolean onCheckInitialWeightValue() {
        // Same check as the current weight, with the limit at 200 kg.
        if (!TextUtils.isEmpty(etInitialWeight.getText().toString())) {
            if (Double.parseDouble(etInitialWeight.getText().toString()) > 200) {
                etInitialWeight.setError(getString(R.string.initial_weight_error));
                return true;
            }
        }
        return false;
    }

    private void subscribeToBirthDialog() {
        // Each pick stores one date and clears the other, so onEditWeek sends only the latest
        // choice. The label is recomputed from the picked date.
        Disposable disposableLastMenstruation = pregnancyWeeksDialog.getLastMenstruationSubject().subscribe(date -> {
            pregnancyData.setLastMenstruationDate(date);
            pregnancyData.setEstimatedBirthDate(null);
            tvPregnancyWeek.setText(presenter.getNumberOfPregnancyWeeks(null, date));
        });
        presenter.addDisposable(disposableLastMenstruation);

        Disposable disposableDateOfBirth = pregnancyWeeksDialog.getEstimatedDateBirthSubject().subscribe(date -> {
            pregnancyData.setLastMenstruationDate(null);
            pregnancyData.setEstimatedBirthDate(date);
            tvPregnancyWeek.setText(presenter.getNumberOfPregnancyWeeks(date, null));
        });
        presenter.addDisposable(disposableDateOfBirth);
    }
}
