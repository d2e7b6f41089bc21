/*
 * Screen for writing one diary entry: a date, a required description and an optional picture, all
 * gathered into a single Diary object as the user edits. Date changes come from the fragment
 * arguments or the date picker, and both paths also update the shared calendar. The description
 * field updates the entry after every edit, and a picked image is stored on the entry while the
 * presenter builds its preview off the main thread. Saving goes through the presenter, which calls
 * back into addDiarySuccess or showError. Success, the toolbar back icon and the back key all
 * replace this screen with a DiaryFragment for the entry's date.
 */
package com.sytatro.sarcinamea.features.diary;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.Utils;
import com.sytatro.sarcinamea.util.ViewUtil;
import com.vansuita.pickimage.dialog.PickImageDialog;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class AddDiaryEntryFragment extends BaseFragment implements AddDiaryEntryMvpView {

    public static final String TAG = AddDiaryEntryFragment.class.getSimpleName();
    public static final String BUNDLE_REQUEST_OBJ = "bundle_request_obj";

    private static final String BUNDLE_SELECTED_DATE = "bundle_date";
    /**
     * Static, so every instance of this fragment shares it and it keeps its value after the screen
     * closes; it holds the chosen date, opens the picker on that date and is the fallback date
     * when saving.
     */
    private static final Calendar calendar = Calendar.getInstance();

    @BindView(R.id.coordinator)
    RelativeLayout coordinatorContainer;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.tvUploadPicture)
    TextView tvUploadPicture;
    @BindView(R.id.flThumbnail)
    FrameLayout flThumbnailContainer;
    @BindView(R.id.ivThumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.btAddEntry)
    Button btAddEntry;

    /**
     * The two formatters are told apart only by their qualifiers: dateFormatResponse parses the
     * argument and formats the date shown in tvDate, and dateFormatRequest is used in the round
     * trip in initViews.
     */
    @Inject
    @Named("yyyy-MM-dd")
    DateFormat dateFormatRequest;
    @Inject
    @Named("dd.MM.yyyy")
    DateFormat dateFormatResponse;
    @Inject
    ProgressDialog progressDialog;
    @Inject
    AddDiaryEntryPresenter presenter;

    /**
     * The entry being built; the date, description and photo fields are filled in as the user
     * edits, and the whole object is passed to the presenter on save.
     */
    private Diary diary = new Diary();

    /**
     * The date text must be parseable by dateFormatResponse, because initViews parses it with that
     * formatter; otherwise the entry keeps no date until one is picked.
     */
    public static AddDiaryEntryFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_SELECTED_DATE, date);

        AddDiaryEntryFragment fragment = new AddDiaryEntryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_diary_entry;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    @Override
    protected void initViews() {
        subscribeToBackBtn();
        // Without arguments, tvDate keeps its layout text and the entry date stays null until the
        // picker or the save fallback sets it.
        if (getArguments() != null) {
            String date = getArguments().getString(BUNDLE_SELECTED_DATE);
            tvDate.setText(date);
            Date ddMMyyyyDate;
            try {
                // The argument is parsed, formatted with the other formatter and parsed again, so
                // the calendar and the entry both end up holding the result of that second parse.
                ddMMyyyyDate = dateFormatResponse.parse(date);
                String formattedDate = dateFormatRequest.format(ddMMyyyyDate);
                calendar.setTime(dateFormatRequest.parse(formattedDate));
                diary.setDate(calendar.getTime());
            } catch (ParseException e) {
                // On a parse failure, tvDate still shows the raw argument, while the calendar and
                // the entry date are left unchanged.
                Timber.e(e);
            }

        }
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
        if (show) {
            progressDialog.show();
        } else {
            ViewUtil.dismissDialog(progressDialog);
        }
    }

    @Override
    public void showError(Throwable error) {
        NetworkUtil.handleErrorMessageWithSnackBar(error, getActivity(), coordinatorContainer);
    }

    @Override
    public void showPreview(Bitmap thumbnail) {
        tvUploadPicture.setVisibility(View.GONE);
        flThumbnailContainer.setVisibility(View.VISIBLE);
        ivThumbnail.setImageBitmap(thumbnail);
    }

    @Override
    public void addDiarySuccess() {
        // Navigates with the entry's date, so the diary list opens on the day that was just saved.
        replaceFragment(R.id.fragmentContainer, DiaryFragment.newInstance(diary.getDate()), DiaryFragment.TAG, DiaryFragment.TAG);
    }

    @OnClick(R.id.llDateContainer)
    public void onDateContainerClicked() {
        // buildDatePickerDialog returns null when the fragment has no activity, so nothing is
        // shown when it is detached.
        if (buildDatePickerDialog() != null) {
            buildDatePickerDialog().show();
        }
    }

    private DatePickerDialog buildDatePickerDialog() {
        if (getActivity() != null) {
            DatePickerDialog.OnDateSetListener onDateSetListener =
                    (datePicker, year, month, dayOfMonth) -> {
                        // DatePickerDialog reports the month zero-based, as Calendar.set expects,
                        // so the value passes straight through; the display text and the entry
                        // date are both taken from the updated calendar.
                        calendar.set(year, month, dayOfMonth);
                        tvDate.setText(dateFormatResponse.format(calendar.getTime()));
                        diary.setDate(calendar.getTime());
                    };
            // The dialog opens on the calendar's current year, month and day, and its maximum date
            // is capped at the current time, so dates after now cannot be picked.
            DatePickerDialog datePickerDialog =
                    new DatePickerDialog(getActivity(), onDateSetListener,
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
            // getDatePicker() - returns the DatePicker view of the DatePickerDialog.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            return datePickerDialog;
        }
        return null;
    }

    @OnClick(R.id.tvUploadPicture)
    public void onUploadImageBtnClicked() {
        if (getActivity() != null) {
            // The full image is stored on the entry as a string from Utils.bitMapToString, while
            // the presenter turns the same bitmap into the thumbnail shown by showPreview.
            PickImageDialog.build(result -> {
                if (result.getError() == null) {
                    // Store the picked image on the entry and build its preview thumbnail.
                    final Bitmap bitmap = result.getBitmap();
                    diary.setPhotoUrl(Utils.bitMapToString(result.getBitmap()));
                    presenter.getThumbnail(bitmap);
                } else {
                    // The result arrives later in a callback, so the activity is checked again
                    // before showing the error.
                    if (getActivity() != null) {
                        ViewUtil.showSnackbar(getActivity(), result.getError().getMessage());
                    }
                }
            }).show(getFragmentManager());
        }
    }

    @OnClick(R.id.btAddEntry)
    public void onAddBtnClicked() {

        // An entry with a null or empty description is rejected with a snackbar, and nothing is
        // sent.
        if (getActivity() != null && TextUtils.isEmpty(diary.getDescription())) {
            if (getActivity() != null) {
                ViewUtil.showSnackbar(getActivity(), getString(R.string.error_empty_description));
                return;
            }
        }
        // Every entry from this screen is saved with the same fixed subject.
        diary.setSubject("Diary");
        // If neither the arguments nor the picker set a date, the shared calendar's time is used;
        // on a first use that is the moment the calendar was created.
        if (diary.getDate() == null) {
            diary.setDate(calendar.getTime());
        }
        hideKeyboard();
        // The presenter reports back through addDiarySuccess on completion or through showError on
        // failure.
        presenter.addDiary(diary);
    }

    @OnTextChanged(value = R.id.etDescription, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterDescriptionChanged(Editable s) {
        // Called after every edit, so the entry always holds the field's full current text and the
        // save check sees it.
        diary.setDescription(s.toString());
    }

    /**
     * Swaps visibility and drops the picture from the entry, so it is not saved with it.
     */
    @OnClick(R.id.ivDeleteThumbnail)
    public void onDeleteThumbnailClicked() {
        diary.setPhotoUrl(null);
        flThumbnailContainer.setVisibility(View.GONE);
        tvUploadPicture.setVisibility(View.VISIBLE);
    }

    private void subscribeToBackBtn() {
        // The subscription is handed to the presenter through addDisposable, together with the
        // thumbnail and save subscriptions.
        final Disposable disposable =
                getToolbar()
                        .getBackClickSubject()
                        .subscribe(
                                o -> replaceFragment(R.id.fragmentContainer, DiaryFragment.newInstance(diary.getDate()),
                                        DiaryFragment.TAG, DiaryFragment.TAG));

        presenter.addDisposable(disposable);
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.notebook_screen_title);
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the toolbar back icon: it leaves without saving and opens the
        // diary list for the entry's date, which may be null.
        replaceFragment(R.id.fragmentContainer, DiaryFragment.newInstance(diary.getDate()), DiaryFragment.TAG, DiaryFragment.TAG);
    }
}
