/*
 * Drives the form's sign-up steps with RxJava chains and reports their results through
 * FormMvpView. checkToken verifies the captcha token remotely, createAccount registers the user
 * remotely and then stores the user locally, and addPresetToolItems parses a JSON list into
 * ToolItem rows and inserts them. Every failure, including a failed captcha check and a failed
 * insert, goes through onCreateAccountError, which hides progress and shows the error.
 */
package com.sytatro.sarcinamea.features.form;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.AddUserRequest;
import com.sytatro.sarcinamea.data.model.response.CaptchaResponse;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

@ConfigPersistent
public class FormPresenter extends BasePresenter<FormMvpView> {

    public static final String TAG = FormPresenter.class.getSimpleName();
    private final DataManager dataManager;
    private final PreferencesHelper preferencesHelper;
    private final UserRepository userRepository;
    private final ToolItemRepository toolItemRepository;

    @Inject
    public FormPresenter(DataManager dataManager,
                         PreferencesHelper preferencesHelper,
                         UserRepository userRepository,
                         ToolItemRepository toolItemRepository) {
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        this.userRepository = userRepository;
        this.toolItemRepository = toolItemRepository;
    }


    /**
     * Runs after the account is created: the stream is read into one string, parsed by Gson into a
     * list of ToolItem, and inserted in one repository call before the view is told to move on.
     */
    public void addPresetToolItems(InputStream inputStream) {
        checkViewAttached();
        String json = getJsonString(inputStream);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<ToolItem> type, which List.class
        // would lose to erasure.
        Type listOfObject = new TypeToken<List<ToolItem>>() {
        }.getType();


        List<ToolItem> itemList = gson.fromJson(json, listOfObject);
        toolItemRepository.insertToolItems(itemList).
                compose(SchedulerUtils.ioToMain())
                .subscribe(() -> {
                    getView().showProgress(false);
                    getView().onWritePresetNamesSucces();


                }, error -> {
                    Log.d(TAG, "addToolItems: " + error.getMessage());
                    onCreateAccountError(error);
                });

    }

    /**
     * Lines are joined again with the platform line separator, which leaves the JSON's meaning
     * unchanged; a read failure is printed and gives an empty string instead of an exception, and
     * closing the reader also closes the stream passed in.
     */
    private String getJsonString(InputStream inputStream) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String jsonString = reader
                    .lines()
                    .collect(Collectors.joining(System.lineSeparator()));
            return jsonString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void createAccount(AddUserRequest addUserRequest) {
        checkViewAttached();
        getView().showProgress(true);

        // andThen subscribes to the local insert only after the remote call completes, so a remote
        // failure skips the database write and goes straight to onCreateAccountError.
        dataManager
                .publicAddUser(addUserRequest)
                .andThen(userRepository.addUsertoDatabase(new User(addUserRequest.getFullName(), addUserRequest.getEmail(), addUserRequest.getPhone())))
                .compose(SchedulerUtils.ioToMain())
                .subscribe(this::onCreateAccountSuccess, this::onCreateAccountError);

    }

    private void onCreateAccountError(Throwable throwable) {
        getView().showProgress(false);
        getView().showError(throwable);
    }


    private void onCreateAccountSuccess() {
        // The account_created flag is written before the view is told, so it stays set even if the
        // following preset step fails.
        preferencesHelper.putBoolean("account_created", true);
        getView().showSuccess();
    }

    private void onCheckTokenSucces(CaptchaResponse response) {
        // A response that arrives but reports failure becomes a bare Throwable, so it takes the
        // same error path as a network error.
        if (response.isSuccess()) {
            getView().onCaptchaSuccess();
        } else {
            onCreateAccountError(new Throwable());
            Log.d(TAG, "onCheckTokenSucces: ");
        }
    }

    public void checkToken(String token) {
        checkViewAttached();
        getView().showProgress(true);
        dataManager.checkToken("YOUR_RECAPTCHA_SECRET_KEY", token)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(this::onCheckTokenSucces, this::onCreateAccountError);
    }

}
