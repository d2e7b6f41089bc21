/*
 * Saves edits from the profile screen through the user repository. Each public write first checks
 * that a view is attached, then runs on the I/O scheduler with results on the main thread.
 * Completion does nothing, and errors are only logged under TAG with the method name. Pregnancy
 * data and weight use repository calls that already return a completable stream. Height, Rh,
 * initial weight and full name wrap synchronous repository setters in Completable.fromAction, each
 * passing 1 as the second argument. The week count helper matches the pregnancy presenter's.
 */
package com.sytatro.sarcinamea.features.profile;

import android.util.Log;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.features.common.UserPresenter;
import com.sytatro.sarcinamea.injection.ConfigPersistent;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.rx.scheduler.SchedulerUtils;

import io.reactivex.Completable;

import java.text.DecimalFormat;
import java.util.Date;

import javax.inject.Inject;

@ConfigPersistent
public class ProfilePresenter extends UserPresenter<ProfileMvpView> {

    public static final String TAG = ProfilePresenter.class.getSimpleName();

    /**
     * Injected through the constructor and kept for the presenter's lifetime.
     */
    private final DecimalFormat decimalFormat;

    @Inject
    public ProfilePresenter(DataManager dataManager, UserRepository userRepository, PreferencesHelper preferencesHelper, DecimalFormat decimalFormat) {
        super(dataManager, userRepository, preferencesHelper);
        this.decimalFormat = decimalFormat;
    }

    @Override public void attachView(ProfileMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * The view must be attached even though nothing is sent back to it. A failed insert leaves no
     * trace except the debug log line.
     */
    public void insertPregnancyData(PregnancyData pregnancyData) {
        checkViewAttached();

        userRepository.insertPregnancyData(pregnancyData)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(
                        () -> {}, //onComplete
                        e -> Log.d(TAG, "insertPregnancyData: ") //onError
                );
    }

    /**
     * Same flow as insertPregnancyData; the caller learns neither success nor failure.
     */
    public void addWeight(Weight weight) {
        checkViewAttached();

        userRepository.addWeight(weight)
                .compose(SchedulerUtils.ioToMain())
                .subscribe(
                        ()-> {}, //onComplete
                        e -> Log.d(TAG, "addWeight: ") //onError
                );
    }

    public void updateHeight(double height) {
        checkViewAttached();

        // fromAction defers the synchronous setter until subscription, so it runs on the I/O
        // scheduler instead of the calling thread, and a thrown exception turns into the logged
        // onError.
        Completable.fromAction(
                ()->userRepository.updateHeight(height, 1))
                .compose(SchedulerUtils.ioToMain())
                .subscribe(
                        ()-> {}, //onComplete
                        e -> Log.d(TAG, "updateHeight: ") //onError
                );
    }

    public void updateRh(String rh) {
        checkViewAttached();

        // Same pattern as updateHeight; the Rh text is passed to the repository unchanged.
        Completable.fromAction(
                () -> userRepository.updateRh(rh, 1))
                .compose(SchedulerUtils.ioToMain())
                .subscribe(
                        () -> {}, //onComplete
                        e -> Log.d(TAG, "updateRh: ") //onError
                );
    }

    public void updateInitialWeight(double initialWeight) {
        checkViewAttached();

        // Same pattern as updateHeight, for the weight recorded at the start.
        Completable.fromAction(
                () -> userRepository.updateInitialWeight(initialWeight, 1))
                .compose(SchedulerUtils.ioToMain())
                .subscribe(
                        () -> {}, //onComplete
                        e -> Log.d(TAG, "updateInitalWeight: ") //onError
                );
    }
    public void updateFullName(String fullName) {
        checkViewAttached();

        // Same pattern as updateHeight; the repository's setFullName does the write.
        Completable.fromAction(
                () -> userRepository.setFullName(fullName, 1))
                .compose(SchedulerUtils.ioToMain())
                .subscribe(
                        ()-> {}, //onComplete
                        e -> Log.d(TAG, "updateFullName: ") //onError
                );
    }

    /**
     * Counts from today and clamps zero or negative results to "0". For example, a start date in
     * the future gives a negative count, which is shown as "0".
     */
    public String getNumberOfPregnancyWeeks (Date dueDate, Date startDate) {
        int pregnancyWeeks = userRepository.getNumberOfPregnancyWeeks(new Date(), dueDate, startDate);
        if (pregnancyWeeks <= 0) {
            return "0";
        }
        else {
            return String.valueOf(pregnancyWeeks);
        }
    }
}
