/*
 * Shows the diary screen: a calendar that marks days with entries, and a list of the selected
 * day's entries, backed by DiaryPresenter. Selecting a day requests that day's entries.
 * onGetDiaryForDay fills the list or shows the empty message, then requests the month so that
 * onGetDiaryForMonth can redraw the marks. While monthDate is set by month paging, a day result
 * only triggers the month request, and monthDate is then cleared. Row taps open the detail screen,
 * delete taps open a confirm dialog, and the toolbar add button opens the entry form; every
 * subscription is handed to the presenter.
 */
package com.sytatro.sarcinamea.features.diary;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;
import com.prolificinteractive.materialcalendarview.format.MonthArrayTitleFormatter;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.common.EventDecorator;
import com.sytatro.sarcinamea.features.common.YesNoDialogFragment;
import com.sytatro.sarcinamea.features.detail.DetailFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.DialogFactory;
import com.sytatro.sarcinamea.util.NetworkUtil;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DiaryFragment extends BaseFragment implements DiaryMvpView {

    public static final String TAG = "DiaryFragment";

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;

    @BindView(R.id.container)
    ScrollView container;

    @BindView(R.id.emptyView)
    TextView emptyView;

    @BindView(R.id.rvDiary)
    RecyclerView rvDiary;

    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;

    @Inject
    DiaryAdapter adapter;

    @Inject
    DiaryPresenter presenter;

    @Inject
    @Named("dd.MM.yyyy")
    DateFormat dateFormat;

    /**
     * Created on the first delete tap and reused afterwards. Its positive-button subscription is
     * made only at creation.
     */
    private YesNoDialogFragment yesNoDialogFragment;
    /**
     * The entry the delete dialog acts on, overwritten by each delete tap.
     */
    private Diary selectedDiary;
    private Handler handler;
    /**
     * Set to a paged-to month other than the selected day's month. While it is non-null, day
     * results do not fill the list.
     */
    private CalendarDay monthDate = null;

    /**
     * The date is stored under "bundle_request_obj", and initViews reads it back to select and
     * show that day.
     */
    public static DiaryFragment newInstance(Date date) {
        Bundle args = new Bundle();
        args.putSerializable("bundle_request_obj", date);
        DiaryFragment fragment = new DiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // A null token removes every pending delayed request, so none runs after the views are
            // gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        initLoadingView();
        initEmptyView();
        // Runs after initRecyclerView has set the adapter. initCalendarView selects today, and an
        // argument date may override that below.
        subscribeToObservables();
        initCalendarView();

        // An argument date replaces the default selection of today made in initCalendarView.
        if (getArguments() != null) {
            calendarView.clearSelection();
            Date date = (Date) getArguments().getSerializable("bundle_request_obj");
            calendarView.setDateSelected(date, true);
            calendarView.setCurrentDate(date);
        }
        CalendarDay selectedDate = calendarView.getSelectedDate();
        // Initial load. Its result goes on to request the month marks.
        if (selectedDate != null) presenter.getDiaryForDay(selectedDate.getDate());
    }

    @Override
    public void onBackPressed() {
        switchToNewFragment(new PregnancyFragment(), PregnancyFragment.TAG);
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

    @Override
    public void showProgress(boolean show) {
        loadingView.setRefreshing(show);
    }

    @Override
    public void showError(Throwable e) {
        // Does nothing when detached, because the snackbar needs the activity's context.
        if (getActivity() == null) {
            return;
        }
        NetworkUtil.handleErrorMessageWithSnackBar(e, getActivity().getApplicationContext(), container);
    }

    @Override
    public void onGetDiaryForDay(List<Diary> diaries) {
        checkForDiariesByDay(diaries);
    }

    @Override
    public void onGetDiaryForMonth(List<Diary> diaries) {
        checkForDiariesByMonth(diaries);
    }

    private void initEmptyView() {
        if (getContext() == null) {
            return;
        }
        // The part of the message from the first "[" to the last "]", inclusive, is drawn as the
        // add icon. The message must contain both brackets.
        SpannableString spannableString = new SpannableString(getContext().getResources().getString(R.string.empty_diary_message));
        ImageSpan image = new ImageSpan(getContext(), R.drawable.ic_add_diary_text);
        spannableString.setSpan(image, spannableString.toString().indexOf("["), spannableString.toString().lastIndexOf("]") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        emptyView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_diary;
    }

    @Override
    public boolean shouldShowDiaryAddIcon() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.notebook_screen_title);
    }

    /**
     * Gives every entry's day a dark mark. Entries whose date equals the selected day's Date
     * exactly are also collected for a white decorator, which is added only while monthDate is
     * null.
     */
    private void checkForDiariesByMonth(List<Diary> diaries) {
        HashSet<CalendarDay> dates = new HashSet<>();
        HashSet<CalendarDay> selectedDate = new HashSet<>();

        for (Diary diary : diaries) {
            dates.add(CalendarDay.from(diary.getDate()));
            CalendarDay date = calendarView.getSelectedDate();
            if (date != null && diary.getDate().compareTo(date.getDate()) == 0) {
                selectedDate.add(CalendarDay.from(diary.getDate()));
            }
        }
        // Old marks are removed first, so a day whose entries were all deleted loses its mark.
        calendarView.removeDecorators();
        calendarView.invalidateDecorators();
        calendarView.addDecorator(new EventDecorator(getResources().getColor(R.color.primary_dark), dates));
        // monthDate is cleared right after the month request is made, so it is non-null here only
        // if the user paged to another month in the meantime.
        if (monthDate == null)
            calendarView.addDecorator(new EventDecorator(getResources().getColor(R.color.white), selectedDate));
    }

    /**
     * Example: with a day in March selected, paging to May sets monthDate to May. The delayed day
     * request for May leaves the list hidden, then the May month is requested for marks and
     * monthDate is cleared. Without paging, the selected day's entries fill the list and its month
     * is reloaded.
     */
    private void checkForDiariesByDay(List<Diary> diaries) {
        // An empty day always hides the list, even during paging.
        if (diaries.size() == 0) {
            rvDiary.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // A non-empty result during paging belongs to the paged-to month, not to the selected
            // day, so the list keeps its old contents.
            if (this.monthDate == null) {
                rvDiary.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setDiary(diaries);
            }
        }

        if (monthDate != null) {
            presenter.getDiaryForMonth(monthDate.getCalendar());
            this.monthDate = null;
        } else {
            CalendarDay selectedDate = calendarView.getSelectedDate();
            if (selectedDate != null) presenter.getDiaryForMonth(selectedDate.getCalendar());
        }
    }

    private void subscribeToObservables() {
        subscribeToAddBtn();
        subscribeToAdapterItemClick();
        subscribeToDeleteDiaryClick();
    }

    private void subscribeToAdapterItemClick() {
        if (getActivity() == null) {
            return;
        }
        Disposable disposable = adapter
                .getDiaryClick()
                .subscribe(diary -> {
                    // Opens the detail screen for the tapped entry, on the back stack under
                    // DetailFragment.TAG.
                    replaceFragment(R.id.fragmentContainer, DetailFragment.getStartIntentDiary(diary), DetailFragment.TAG, DetailFragment.TAG);
                });
        // The presenter keeps this disposable with its own.
        presenter.addDisposable(disposable);
    }

    private void subscribeToDeleteDiaryClick() {
        if (getActivity() == null) {
            return;
        }
        Disposable disposable = adapter
                .getDeleteDiaryClick()
                .subscribe(diary -> {
                    // Remembered here because the dialog's confirm callback has no access to the
                    // tapped entry.
                    selectedDiary = diary;
                    showDeleteDialog();
                });
        presenter.addDisposable(disposable);
    }

    /**
     * Requires the toolbar and the activity; otherwise the add button gets no handler for this
     * screen.
     */
    private void subscribeToAddBtn() {
        if (getToolbar() == null || getActivity() == null) {
            return;
        }
        Disposable disposable = getToolbar()
                .getAddDiaryClickSubject()
                .subscribe(aBoolean -> {
                    CalendarDay day = calendarView.getSelectedDate();
                    if (day != null) {
                        // Opens the add-entry form for the selected day, formatted as dd.MM.yyyy
                        // by the injected DateFormat. Nothing opens when no day is selected.
                        replaceFragment(R.id.fragmentContainer,
                                AddDiaryEntryFragment.newInstance(dateFormat.format(calendarView.getSelectedDate().getDate())),
                                AddDiaryEntryFragment.TAG, AddDiaryEntryFragment.TAG);
                    }
                    // Deselects the day after the form is opened.
                    calendarView.setDateSelected(day, false);
                });
        presenter.addDisposable(disposable);
    }

    private void initCalendarView() {
        calendarView.setTitleFormatter(new MonthArrayTitleFormatter(getResources().getTextArray(R.array.custom_months)));
        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        calendarView.setShowOtherDates(MaterialCalendarView.SHOW_OUT_OF_RANGE);
        // Today is selected by default and is also the latest day that can be picked, so future
        // days are unavailable.
        calendarView.setSelectedDate(new Date());
        calendarView.state().edit().setMaximumDate(new Date()).commit();
        calendarView.setDynamicHeightEnabled(true);
        // Every selection change reloads the selected day, which in turn reloads its month marks.
        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            CalendarDay selectedDate = calendarView.getSelectedDate();
            if (selectedDate != null) {
                presenter.getDiaryForDay(selectedDate.getDate());
            }
        });

        // When paging to another month, that month is requested after 100 ms. monthDate records it
        // so the result only refreshes the marks. The list is hidden because the selected day is
        // out of view. When paging back to the selected day's month, that day is reloaded instead.
        // The handler is kept so that onDestroyView drops what is still pending.
        handler = new Handler();
        calendarView.setOnMonthChangedListener((widget, date) -> {
            // Only the month paged to last is loaded.
            handler.removeCallbacksAndMessages(null);
            CalendarDay selectedDate = calendarView.getSelectedDate();
            if (selectedDate != null) {
                // Months are compared by both month and year, so the same month in another year
                // counts as a different month.
                if (date.getMonth() != selectedDate.getMonth() || date.getYear() != selectedDate.getYear()) {
                    handler.postDelayed(() -> presenter.getDiaryForDay(date.getDate()), 100);
                    this.monthDate = date;
                    rvDiary.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    handler.postDelayed(() -> presenter.getDiaryForDay(selectedDate.getDate()), 100);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Skipped when detached, because the layout manager is built from the activity's context.
        if (getActivity() == null) return;
        rvDiary.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvDiary.setAdapter(adapter);
    }

    private void showDeleteDialog() {
        // Only one dialog and one subscription ever exist. selectedDiary decides which entry a
        // confirm removes.
        if (yesNoDialogFragment == null) {
            yesNoDialogFragment = DialogFactory.createYesNoDialog(getResources().getString(R.string.dialog_delete_shopping_item));
            subscribeToDeletePositiveButton();
        }
        yesNoDialogFragment.show(getChildFragmentManager(), YesNoDialogFragment.TAG);
    }

    private void subscribeToDeletePositiveButton() {
        Disposable disposable = yesNoDialogFragment
                .getPositiveButtonClick()
                .subscribe(aBoolean -> {
                    // A confirm deletes the entry from the latest delete tap.
                    if (selectedDiary != null) {
                        presenter.deleteDiary(selectedDiary);
                    }
                });
        presenter.addDisposable(disposable);
    }

    private void initLoadingView() {
        // Pull-to-refresh is turned off. The layout only shows the spinner that showProgress
        // drives.
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }
}
