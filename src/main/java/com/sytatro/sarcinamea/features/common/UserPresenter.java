/*
 * Loads the user profile and writes a new profile picture through UserRepository. Work runs under
 * SchedulerUtils.ioToMain and results go to the attached view. Both public methods call
 * checkViewAttached first, so a view must be attached before either one is called. The three
 * dependencies are protected so that subclasses can reach them.
 */
package com.sytatro.sarcinamea.features.common;

import android.util.Log;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.Completable;

import javax.inject.Inject;

@ConfigPersistent
public class UserPresenter<T extends UserMvpView> extends BasePresenter<T> {

    public static final String TAG = UserPresenter.class.getSimpleName();

    protected final DataManager dataManager;
    protected final UserRepository userRepository;
    protected final PreferencesHelper preferencesHelper;



    @Inject
    public UserPresenter(DataManager dataManager, UserRepository userRepository, PreferencesHelper preferencesHelper) {
        this.dataManager = dataManager;
        this.userRepository = userRepository;
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * Only delegates to BasePresenter. It is the place to add start-up work when a view attaches.
     */
    @Override
    public void attachView(T mvpView) {
        super.attachView(mvpView);
    }


    /**
     * Completable.fromAction defers the repository write until subscription, so the write runs on
     * the scheduler chosen by ioToMain rather than on the caller's thread.
     */
    public void updateProfilePicture(String newPhoto) {
        checkViewAttached();

        // The write runs through ioToMain; success does nothing and a failure goes to the view.
        Completable.fromAction(() -> userRepository.updateProfilePicture(newPhoto, 1))
                .compose(SchedulerUtils.ioToMain())
                .subscribe(() -> {

                }, error -> {
                        Log.d(TAG, "updateProfilePicture: " + error.getMessage());
                        getView().showError(error);
                    });
    }

    /**
     * Every value that getProfile emits goes to showUserProfile, and an error is logged before it
     * is passed to showError.
     */
    public void getUserData() {
        checkViewAttached();

            // The subscription is registered through addDisposable, and the profile is delivered
            // to the view on the main thread, as is an error.
            userRepository.getProfile()
                .compose(SchedulerUtils.ioToMain())
                .doOnSubscribe(this::addDisposable)
                .subscribe(profile -> getView().showUserProfile(profile),
                        error -> {
                            Log.d(TAG, "getUserData: " + error.getMessage());
                            getView().showError(error);
                        });

    }
}
