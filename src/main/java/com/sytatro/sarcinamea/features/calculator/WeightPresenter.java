package com.sytatro.sarcinamea.features.calculator;

import android.util.Log;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.data.repositories.WeightRepository;
import com.sytatro.sarcinamea.features.base.BasePresenter;
import com.sytatro.sarcinamea.util.WeightHelper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the profile and weight history, saves the profile values the calculator asks for and
 * derives pregnancy weeks (UserRepository) and the ideal band and status (WeightHelper).
 */
public class WeightPresenter extends BasePresenter<WeightMvpView> {

    public static final String TAG = WeightPresenter.class.getSimpleName();

    private static final int USER_ID = 1;

    private final UserRepository userRepository;
    private final WeightHelper weightHelper;
    private final WeightRepository weightRepository;

    @Inject
    public WeightPresenter(DataManager dataManager, UserRepository userRepository,
            @Named("dd.MM.yyyy") DateFormat dateFormat, WeightHelper weightHelper,
            WeightRepository weightRepository) {
        this.userRepository = userRepository;
        this.weightHelper = weightHelper;
        this.weightRepository = weightRepository;
    }

    public void getUserData() {
        checkViewAttached();
        getView().showProgress(true);
        inOrder(userRepository.getProfile())
                .doOnSubscribe(this::addDisposable)
                .subscribe(profile -> {
                    getView().showProgress(false);
                    getView().showUserProfile(profile);
                }, error -> {
                    getView().showProgress(false);
                    getView().showError(error);
                });
    }

    /**
     * Retry from the error view: loads the profile again.
     */
    public void getPersonalInfo() {
        getUserData();
    }

    public void getAllWeightEntries() {
        checkViewAttached();
        inOrder(weightRepository.getAllWeightEntries())
                .doOnSubscribe(this::addDisposable)
                .subscribe(weights -> getView().showWeightHistory(weights),
                        error -> getView().showError(error));
    }

    /**
     * Ideal weight per week index (0 = week 1), from the weight before pregnancy and the height
     * (metres, as WeightHelper's BMI bands take it).
     */
    public List<Float> getIdealWeight(UserProfileView userProfileView) {
        return weightHelper.getIdealWeight((float) userProfileView.getInitialWeight(),
                (float) userProfileView.getHeight());
    }

    /**
     * Week of pregnancy today as text; "0" when it is not known or not started.
     */
    public String getNumberOfPregnancyWeeks(Date dueDate, Date lastMenstruationDate) {
        int pregnancyWeeks = userRepository.getNumberOfPregnancyWeeks(new Date(), dueDate, lastMenstruationDate);
        return pregnancyWeeks <= 0 ? "0" : String.valueOf(pregnancyWeeks);
    }

    public int getNumberOfPregnancyWeeks(Date date, Date dueDate, Date lastMenstruationDate) {
        return userRepository.getNumberOfPregnancyWeeks(date, dueDate, lastMenstruationDate);
    }

    /**
     * Status of a weight against the ideal band of its week, read at the same index the chart
     * plots it (week - 1); weights from before week 1 are compared with the starting weight.
     */
    public String getWeightStatus(Weight weight, UserProfileView userProfileView) {
        int week;
        if (userProfileView.getEstimatedBirthDate() != null) {
            week = getNumberOfPregnancyWeeks(weight.getWeightDate(), userProfileView.getEstimatedBirthDate(), null);
        } else {
            week = getNumberOfPregnancyWeeks(weight.getWeightDate(), null, userProfileView.getLastMenstruationDate());
        }
        return weightHelper.getWeightStatus((float) weight.getWeight(), Math.max(week - 1, 0));
    }

    public void addWeight(Weight weight) {
        checkViewAttached();
        inOrder(weightRepository.addWeight(weight))
                .subscribe(() -> {}, e -> Log.d(TAG, "addWeight: " + e.getMessage()));
    }

    public void updateWeight(double weight, Date date) {
        checkViewAttached();
        inOrder(Completable.fromAction(() -> weightRepository.updateWeight(weight, date)))
                .subscribe(() -> {}, e -> Log.d(TAG, "updateWeight: " + e.getMessage()));
    }

    public void updateHeight(double height) {
        checkViewAttached();
        inOrder(Completable.fromAction(() -> userRepository.updateHeight(height, USER_ID)))
                .subscribe(() -> {}, e -> Log.d(TAG, "updateHeight: " + e.getMessage()));
    }

    public void updateInitialWeight(double initialWeight) {
        checkViewAttached();
        inOrder(Completable.fromAction(() -> userRepository.updateInitialWeight(initialWeight, USER_ID)))
                .subscribe(() -> {}, e -> Log.d(TAG, "updateInitialWeight: " + e.getMessage()));
    }

    public void insertPregnancyData(PregnancyData pregnancyData) {
        checkViewAttached();
        inOrder(userRepository.insertPregnancyData(pregnancyData))
                .subscribe(() -> {}, e -> Log.d(TAG, "insertPregnancyData: " + e.getMessage()));
    }

    /**
     * Writes and reads run one after another on one worker thread, so a reload issued right after
     * a save (the fragment does this) sees the saved value. Room runs its Rx queries on its own
     * thread pool, so the worker waits for each one to finish before it takes the next.
     */
    private static Completable inOrder(Completable completable) {
        return Completable.fromAction(completable::blockingAwait)
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Single<T> inOrder(Single<T> single) {
        return Single.fromCallable(single::blockingGet)
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread());
    }
}
