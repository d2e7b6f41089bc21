/*
 * Runs the sign-up form. It checks the full name, email and phone fields, asks the user to solve a
 * SafetyNet reCAPTCHA, and hands the resulting token to FormPresenter. The presenter answers
 * through the FormMvpView methods in a fixed chain: checkToken, then onCaptchaSuccess, which
 * starts createAccount, then showSuccess, which loads a raw JSON resource for addPresetToolItems,
 * and finally onWritePresetNamesSucces, which opens MainActivity. The Send button is disabled from
 * the tap until the captcha returns, and the error callback and the final success callback both
 * enable it again.
 */
package com.sytatro.sarcinamea.features.form;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.model.response.AddUserRequest;
import com.sytatro.sarcinamea.features.base.BaseActivity;
import com.sytatro.sarcinamea.features.common.SarcinaMeaToolbar;
import com.sytatro.sarcinamea.features.main.MainActivity;
import com.sytatro.sarcinamea.injection.component.ActivityComponent;
import com.sytatro.sarcinamea.util.NetworkUtil;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.ViewUtil;

import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

public class FormActivity extends BaseActivity implements FormMvpView {

    /**
     * Full names are split on one space character; areInputsValid shows how that decides what
     * counts as at least two words.
     */
    public static final String NAME_REGEX = " ";
    public static final String TAG = FormActivity.class.getSimpleName();
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etTelephone)
    EditText etTelephone;

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.btSend)
    Button btSend;

    @Inject
    FormPresenter formPresenter;

    @Inject
    ProgressDialog progressDialog;

    @Inject
    PreferencesHelper preferencesHelper;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, FormActivity.class);
    }


    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }


    @Override
    protected void initToolbar() {
        //no toolbar
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_form;
    }

    @Override
    protected BottomNavigationView getBottomNavigation() {
        return null;
    }

    @Override
    public SarcinaMeaToolbar getToolbar() {
        return null;
    }

    @Override
    protected void attachView() {
        formPresenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        formPresenter.detachView();
    }


    /**
     * Called with true by checkToken and again by createAccount, and with false on any error or
     * after the preset items are written, so the dialog stays up across the whole
     * captcha-to-database chain.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            progressDialog.show();
        } else {
            ViewUtil.dismissDialog(progressDialog);

        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Every failure in the chain lands here, including a rejected captcha, which arrives as a
        // bare Throwable; the button is re-enabled so the user can try again.
        Timber.e(throwable, "There was an error loggin in");
        NetworkUtil.handleErrorMessageWithDialog(throwable, this);
        btSend.setEnabled(true);
    }

    @Override
    public void showSuccess() {
        // The account exists at this point; the bundled raw JSON is opened here and passed to the
        // presenter, whose reader closes this stream after reading it.
        InputStream inputStream = getResources().openRawResource(R.raw.names_json_2);
        formPresenter.addPresetToolItems(inputStream);
    }

    @Override
    public void onCaptchaSuccess() {
        // The fields are read again after the captcha round trip, so whatever they hold now is
        // what gets sent; they were validated when Send was tapped.
        formPresenter.createAccount(populateUserData());
    }

    @Override
    public void onWritePresetNamesSucces() {
        // This activity is not finished here, so the button is re-enabled in case the user comes
        // back to it.
        startActivity(MainActivity.getStartIntent(getApplicationContext()));
        btSend.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        ViewUtil.dismissDialog(progressDialog);
        super.onDestroy();
    }

    @OnClick(R.id.btSend)
    public void onSentBtnClicked() {
        // Invalid input stops here with an error on the offending field and the button left
        // enabled; valid input disables the button so a second tap cannot start a parallel
        // captcha.
        if (areInputsValid()){
            btSend.setEnabled(false);
            // Exactly one of the success, failure or cancel listeners runs, and each is tied to
            // this activity's lifecycle.
            SafetyNet.getClient(this)
                    .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                    .addOnSuccessListener(this,
                            response -> {
                                // The button is enabled as soon as the captcha returns, before the
                                // token check starts; an empty token ends the flow here with no
                                // further callback.
                                btSend.setEnabled(true);
                                String userResponseToken = response.getTokenResult();
                                if (!userResponseToken.isEmpty()) {
                                    // Validate the user response token using the
                                    // reCAPTCHA siteverify API.

                                    formPresenter.checkToken(userResponseToken);
                                }
                            })
                    .addOnFailureListener(this,
                            e -> {
                                // An ApiException's status code is logged by name, and any other
                                // exception by its message; both paths show the same toast and
                                // enable the button again.
                                if (e instanceof ApiException) {
                                    btSend.setEnabled(true);
                                    // An error occurred when communicating with the
                                    // reCAPTCHA service. Refer to the status code to
                                    // handle the error appropriately.
                                    ApiException apiException = (ApiException) e;
                                    int statusCode = apiException.getStatusCode();
                                    Log.d(TAG, "Error: " + CommonStatusCodes
                                            .getStatusCodeString(statusCode));
                                    Toast.makeText(this,
                                            getString(R.string.reCAPTCHA_failed),
                                            Toast.LENGTH_SHORT).show();

                                } else {
                                    // A different, unknown type of error occurred.
                                    Toast.makeText(this,
                                            getString(R.string.reCAPTCHA_failed),
                                            Toast.LENGTH_SHORT).show();
                                    btSend.setEnabled(true);
                                    Log.d(TAG, "Error: " + e.getMessage());
                                }
                            })
                    .addOnCanceledListener(this, () -> {
                        btSend.setEnabled(true);
                        Log.d(TAG, "Canceled: ");
                        Toast.makeText(this,
                                getString(R.string.reCAPTCHA_failed),
                                Toast.LENGTH_SHORT).show();
                        btSend.setEnabled(true);
                    });
        }

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // One second after fragments resume, the Send button is enabled again, so a button left
        // disabled by an unfinished flow becomes usable on return.
        new Handler().postDelayed(() -> btSend.setEnabled(true), 1000);
    }

    @OnClick({R.id.llFullNameContainer, R.id.llEmailContainer, R.id.llTelephoneContainer})
    public void onContainerClicked(View view) {
        // Tapping anywhere in a field's container row moves focus to that row's EditText; any
        // other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.llFullNameContainer:
                etFullName.requestFocus();
                break;
            case R.id.llEmailContainer:
                etEmail.requestFocus();
                break;
            case R.id.llTelephoneContainer:
                etTelephone.requestFocus();
                break;
        }
    }

    private AddUserRequest populateUserData() {
        AddUserRequest addUserRequest = new AddUserRequest();
        addUserRequest.setEmail(etEmail.getText().toString().trim());
        addUserRequest.setPhone(etTelephone.getText().toString().trim());
        addUserRequest.setFullName(etFullName.getText().toString().trim());
        return addUserRequest;
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, so only one field shows an
     * error per tap; it returns true only when name, email and phone all pass.
     */
    private boolean areInputsValid() {


        //Validate full name
        String name = etFullName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            etFullName.setError(getString(R.string.error_mandatory_field));
            return false;
        } else {
            // The trimmed name is split on a single space: "Ana" gives one part and fails, "Ana
            // Pop" gives two and passes, and "Ana  Pop" with two spaces gives three parts, one of
            // them empty, and also passes.
            String[] splitFullName = name.split(NAME_REGEX);
            if (splitFullName.length < 2) {
                etFullName.setError(getString(R.string.error_invalid_name));
                return false;
            }
        }

        //Validate email
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            etEmail.setError(getString(R.string.error_mandatory_field));
            return false;
        } else {
            // The whole string must match Android's EMAIL_ADDRESS pattern, not just contain a
            // match.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                etEmail.setError(getString(R.string.invalid_email));
                return false;
            }
        }

        //Validate phone number
        String phoneNumber = etTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            etTelephone.setError(getString(R.string.error_mandatory_field));
            return false;
        } else {
            // Length counts every character left after trimming, including a plus sign or inner
            // spaces: 9 characters fail, 10 through 15 pass, and 16 fail.
            if (phoneNumber.length() < 10 || phoneNumber.length() > 15) {
                etTelephone.setError(getString(R.string.invalid_phone_number));
                return false;
            }
        }
        return true;
    }
}
