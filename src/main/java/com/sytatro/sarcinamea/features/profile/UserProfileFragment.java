/*
 * Shows and edits the user's profile (name, height, initial and current weight, pregnancy week, Rh
 * and picture) as the view half of ProfilePresenter. initViews asks the presenter for the user
 * data, which comes back through showUserProfile and fills the fields. saveData validates the
 * fields and, only when every check passes, sends each non-empty field to the presenter as its own
 * update. The pregnancy-weeks dialog and the image picker report back asynchronously: dialog dates
 * go into the shared pregnancyData and the week label, while a picked image is shown and passed to
 * the presenter at once, without waiting for Save. Subscriptions to the toolbar back button and
 * the dialog subjects are handed to the presenter through addDisposable.
 */
package com.sytatro.sarcinamea.features.profile;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.features.base.BaseFragment;
import com.sytatro.sarcinamea.features.pregnancy.PregnancyFragment;
import com.sytatro.sarcinamea.injection.component.FragmentComponent;
import com.sytatro.sarcinamea.util.DialogFactory;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.ViewUtil;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class UserProfileFragment extends BaseFragment implements IPickResult, ProfileMvpView {

    public static final String TAG = "UserProfileFragment";

    @BindView(R.id.ivUserProfilePicture)
    CircleImageView ivUserProfilePicture;
    @BindView(R.id.tvUserProfileName)
    TextView tvUsername;
    @BindView(R.id.etName)
    EditText etFullName;
    @BindView(R.id.etHeight)
    EditText etHeight;
    @BindView(R.id.etCurrentWeight)
    EditText etCurrentWeight;
    @BindView(R.id.etInitialWeight)
    EditText etInitialWeight;
    @BindView(R.id.loadingView)
    SwipeRefreshLayout loadingView;
    @BindView(R.id.tvPregnancyWeek)
    TextView tvPregnancyWeek;
    @BindView(R.id.tvRh)
    TextView tvRh;
    /**
     * Kept in a field so the dialog's own button lambda can dismiss it; the lambda reads the field
     * at click time, after saveData has assigned it.
     */
    private Dialog saveProfileDialog;

    @Inject PickSetup pickSetup;
    @Inject ProfilePresenter profilePresenter;
    @Inject @Named("yyyy-MM-dd")
            DateFormat dateFormat;
    @Inject @Named("dd.MM.yyyy")
            DateFormat dateFormatResponse;
    @Inject DecimalFormat decimalFormat;

    /**
     * One dialog instance for the fragment's lifetime, because subscribeToBirthDialog subscribes
     * to this instance's subjects only once, in initViews; showing a new instance would bypass
     * those subscriptions.
     */
    private final PregnancyWeeksDialog pregnancyWeeksDialog = new PregnancyWeeksDialog();
    /**
     * Receives dates only from the pregnancy-weeks dialog, never from showUserProfile, so
     * onEditWeek sends pregnancy data only after the user has picked a date in this session.
     */
    private PregnancyData pregnancyData = new PregnancyData(1);

    /**
     * Assumes the text parses as a double; saveData only reaches this after its checks, including
     * ViewUtil.hasNumberError on this field.
     */
    private void onEditHeight(){

        if (!TextUtils.isEmpty(etHeight.getText().toString()))
        {
            double height = Double.parseDouble(etHeight.getText().toString());

            profilePresenter.updateHeight(height);
        }

    }
    /**
     * A current-weight save is recorded as a new Weight entry stamped with today's date from
     * getCurrentDayDate, not as an edit of an existing value.
     */
    private void onEditWeight() {
        if (!TextUtils.isEmpty(etCurrentWeight.getText().toString())) {
            double weight = Double.parseDouble(etCurrentWeight.getText().toString());
            Date currentDate = getCurrentDayDate();

            Weight weightData = new Weight(weight , currentDate, 1) ;

            profilePresenter.addWeight(weightData);
        }
    }
    /**
     * Returns true when there is an error, so callers negate it. The bound is exclusive: 300
     * passes, 300.1 fails. Empty text counts as valid and is later skipped by onEditWeight.
     */
    private boolean onCheckCurrentWeightValue(){
        if (!TextUtils.isEmpty(etCurrentWeight.getText().toString()))
        {
            double weight = Double.parseDouble(etCurrentWeight.getText().toString());
            if (weight > 300) {
                etCurrentWeight.setError(getString(R.string.weight_error));
                return true;
            }
        }
        return false;
    }

    /**
     * The loading view is configured before setupViews, which starts the data request that
     * showProgress may drive.
     */
    @Override
    protected void initViews() {
        initLoadingView();
        setupViews();

        subscribeToBackBtn();
        subscribeToBirthDialog();
    }

    /**
     * Instead of popping the back stack, hands a fresh PregnancyFragment to switchToNewFragment;
     * the toolbar back arrow also lands here through subscribeToBackBtn.
     */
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
        profilePresenter.attachView( this);
    }

    @Override
    protected void detachPresenter() {
        profilePresenter.detachView();
    }

    /**
     * On success the Base64 string is shown locally first and then sent, so the image changes even
     * before the presenter replies; on failure only a snackbar with the error message appears and
     * nothing is sent.
     */
    @Override
    public void onPickResult(PickResult pickResult) {
        if (pickResult.getError() == null) {
            String profilePicture = NetworkUtil.convertBitmapToString(pickResult.getBitmap());
            setProfilePicture(profilePicture);

            // send new image
            profilePresenter.updateProfilePicture(profilePicture);
        } else {
            ViewUtil.showSnackbar(getActivity(), pickResult.getError().getMessage());
        }
    }

    /**
     * The swipe gesture is disabled in initLoadingView, so the spinner shows only when the
     * presenter calls this.
     */
    @Override
    public void showProgress(boolean show) {
        loadingView.setRefreshing(show);
    }

    @Override
    public void showError(Throwable error) {
        NetworkUtil.handleErrorMessageWithSnackBar(error, getContext(), loadingView);
    }

    /**
     * Fills the form from presenter data. Numeric fields are written only for values above zero,
     * so a zero or negative height or weight leaves the field's current text or hint untouched.
     */
    @Override
    public void showUserProfile(UserProfileView userProfileView) {
        // The header name is set only while it is empty, so later reloads change the editable name
        // field but not the header.
        if (TextUtils.isEmpty(tvUsername.getText().toString())) {
            tvUsername.setText(userProfileView.getFullName());
        }
        etFullName.setText(userProfileView.getFullName());

        String profilePicture = userProfileView.getProfilePicture();

        if (userProfileView.getHeight() >  0 ) {
            etHeight.setText(String.valueOf(userProfileView.getHeight()));
        }
        if (userProfileView.getInitialWeight() > 0) {
            etInitialWeight.setText(String.valueOf(userProfileView.getInitialWeight()));
        }
        if (userProfileView.getWeight() > 0) {
            etCurrentWeight.setText(String.valueOf(userProfileView.getWeight()));
        }

        // The estimated birth date wins over the last menstruation date; with neither, the week
        // label keeps its current text.
        if (userProfileView.getEstimatedBirthDate() != null) {
            tvPregnancyWeek.setText(profilePresenter.getNumberOfPregnancyWeeks(userProfileView.getEstimatedBirthDate(), null));
        } else if (userProfileView.getLastMenstruationDate() != null) {
            tvPregnancyWeek.setText(profilePresenter.getNumberOfPregnancyWeeks(null, userProfileView.getLastMenstruationDate()));
        }
        tvRh.setText(userProfileView.getRh());
        setProfilePicture(profilePicture);
    }

    /**
     * An empty or null string clears the image view. Otherwise the Base64 text is decoded to bytes
     * for Glide. The time-based ObjectKey gives each load a distinct cache key, so a freshly
     * picked picture is not replaced by a cached earlier one.
     */
    private void setProfilePicture(String profilePicture) {
        if (!TextUtils.isEmpty(profilePicture)) {
            byte[] profilePictureByteArray = Base64.decode(profilePicture, Base64.DEFAULT);

            Glide.with(getContext())
                    .load(profilePictureByteArray)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                    .into(ivUserProfilePicture);
        } else {
            Glide.with(getContext()).clear(ivUserProfilePicture);
        }
    }

    @Override
    public void showPregnancyData() {

    }

    @OnClick(R.id.ivUserProfilePicture)
    public void onUserProfileImageClicked() {
        PickImageDialog dialog = PickImageDialog.build(pickSetup, this);
        dialog.show(getFragmentManager());
    }

    /**
     * Toggles between the two string resources; any text other than the positive string, including
     * an empty label, becomes positive.
     */
    @OnClick(R.id.tvRh)
    public void onRhClicked() {

        if(tvRh.getText().equals(getResources().getString(R.string.positive))){
            tvRh.setText(getResources().getString(R.string.negative));
        } else {
            tvRh.setText(getResources().getString(R.string.positive));

        }
    }
    /**
     * Sends the Rh text as displayed, that is the localized positive or negative string, and skips
     * an empty label.
     */
    private void onEditRh(){

        if (!TextUtils.isEmpty(tvRh.getText().toString())) {
            String rh = tvRh.getText().toString();
            profilePresenter.updateRh(rh);
        }
    }

    private void onEditInitialWeight() {
        if (!TextUtils.isEmpty(etInitialWeight.getText().toString())) {
            double initialWeight = Double.parseDouble(etInitialWeight.getText().toString());

            profilePresenter.updateInitialWeight(initialWeight);
        }
    }

    /**
     * Same pattern as the current-weight check, with an exclusive bound: 200 passes, 200.5 sets
     * the error and returns true.
     */
    private boolean onCheckInitialWeightValue() {
        if(!TextUtils.isEmpty(etInitialWeight.getText().toString()))
        {
            double initialWeight = Double.parseDouble(etInitialWeight.getText().toString());
            if (initialWeight > 200) {
                etInitialWeight.setError(getString(R.string.initial_weight_error));
                return true;
            }
        }
        return false;
    }

    /**
     * Requires at least two space-separated parts after trimming. "Ana" splits to one part and
     * fails, and empty text gives one empty part and also fails. "Ana Pop" gives two, and "Ana
     * Pop" with a double space gives three, so both pass.
     */
    private boolean onCheckFullName() {
        if (etFullName.getText().toString().trim().split(" ").length < 2) {
            etFullName.setError(getString(R.string.error_invalid_name));
            return true;
        }
        return false;
    }


    /**
     * Taps on a whole row move focus to that row's field, except the pregnancy-week row, which has
     * no text field and opens the dialog; any other id does nothing.
     */
    @OnClick({R.id.llNameContainer, R.id.llPregnancyWeekContainer, R.id.llHeightContainer, R.id.llWeightContainer})
    public void onContainerClicked(View view) {
        switch (view.getId()) {
            case R.id.llNameContainer:
                etFullName.requestFocus();
                break;
            case R.id.llPregnancyWeekContainer:
                displayPregnancyWeeksDialog();
                break;
            case R.id.llHeightContainer:
                etHeight.requestFocus();
                break;
            case R.id.llWeightContainer:
                etCurrentWeight.requestFocus();
                break;
        }
    }

    @OnClick(R.id.btSave)
    public void saveData() {
        if (getActivity() != null){
            // The checks short-circuit, so only the first failing field gets its error shown. No
            // update is sent unless all pass, the number fields' text included.
            if (!ViewUtil.hasNumberError(etHeight, etCurrentWeight, etInitialWeight)
                    && !onCheckCurrentWeightValue() && !onCheckInitialWeightValue() && !onCheckFullName())
            {
                onEditInitialWeight();
                onEditWeight();
                onEditWeek();
                onEditHeight();
                onEditName();
                onEditRh();

                saveProfileDialog = DialogFactory.showSaveProfileDialog(getActivity(), view -> {
                    saveProfileDialog.dismiss();
                }, getString(R.string.save_succesfull));
            }
        }
    }

    /**
     * The dialog subscriptions keep at most one of the two dates set, so this sends whichever one
     * the user picked last.
     */
    private void onEditWeek() {
        if (pregnancyData.getEstimatedBirthDate() != null
            || pregnancyData.getLastMenstruationDate() != null)
        {
            profilePresenter.insertPregnancyData(pregnancyData);
        }
    }

    /**
     * Throws NullPointerException if the fragment is not attached to an activity when the row is
     * tapped.
     */
    private void displayPregnancyWeeksDialog() {
        pregnancyWeeksDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), PregnancyWeeksDialog.TAG);
    }

    private void setupViews() {
        setUserProfileInfo();

        etCurrentWeight.setOnEditorActionListener(onEditorActionListener);
        etHeight.setOnEditorActionListener(onEditorActionListener);
        etFullName.setOnEditorActionListener(onEditorActionListener);

    }

    /**
     * Consumes only the Done action to hide the keyboard; returning false for other actions leaves
     * their default handling in place.
     */
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtil.hideKeyboard(getActivity());
            return true;
        }

        return false;
    };

    private void setUserProfileInfo() {
            profilePresenter.getUserData();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_user_profile;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.my_profile);
    }

    @Override
    public boolean shouldShowBackIcon() {
        return true;
    }

    private void subscribeToBackBtn() {
        profilePresenter.addDisposable(getToolbar().getBackClickSubject().subscribe(o -> {
            onBackPressed();
        }));
    }

    /**
     * Each subject clears the other date, so pregnancyData never carries both. Choosing a
     * menstruation date after a birth date, for example, leaves only the menstruation date for
     * onEditWeek. The week label is recomputed at once, before Save.
     */
    private void subscribeToBirthDialog() {
        profilePresenter.addDisposable(pregnancyWeeksDialog.getLastMenstruationSubject().subscribe(date -> {
            pregnancyData.setLastMenstruationDate(date);
            pregnancyData.setEstimatedBirthDate(null);
            tvPregnancyWeek.setText(profilePresenter.getNumberOfPregnancyWeeks(null, date));
        }));

        profilePresenter.addDisposable(pregnancyWeeksDialog.getEstimatedDateBirthSubject().subscribe(estimatedDateBirth -> {
            pregnancyData.setEstimatedBirthDate(estimatedDateBirth);
            pregnancyData.setLastMenstruationDate(null);
            tvPregnancyWeek.setText(profilePresenter.getNumberOfPregnancyWeeks(estimatedDateBirth, null));
        }));
    }

    private void onEditName(){

        if (!TextUtils.isEmpty(etFullName.getText().toString())) {
            String name = etFullName.getText().toString();
            profilePresenter.updateFullName(name);
        }
    }
    
    /**
     * Disabling the layout stops pull-to-refresh while setRefreshing still works, so it serves
     * only as a progress indicator.
     */
    private void initLoadingView() {
        loadingView.setEnabled(false);
        loadingView.setColorSchemeResources(R.color.red_dark);
    }

    /**
     * The keyboard is hidden while the activity is still available, before the superclass pause
     * runs.
     */
    @Override
    public void onPause() {
        if (null != getActivity()) ViewUtil.hideKeyboard(getActivity());

        super.onPause();
    }
}
