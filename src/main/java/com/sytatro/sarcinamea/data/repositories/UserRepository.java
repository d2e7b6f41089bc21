/*
 * Routes user, profile, weight and pregnancy records to their DAOs and computes the current
 * pregnancy week from dates with Joda-Time. The week count prefers the start date and falls back
 * to the due date. The profile update methods return void, so callers get no signal beyond
 * exceptions.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.model.UserProfileView;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.Weeks;

@Singleton
public class UserRepository {

    /**
     * The upper bound for the week count; a larger result is clamped to this value.
     */
    private static final int PREGNANCY_WEEKS = 40;
    private final PreferencesHelper preferenceHelper;
    private SarcinaMeaDatabase database;


    @Inject
    public UserRepository(@Named("dd.MM.yyyy") DateFormat dateFormat, PreferencesHelper preferenceHelper, SarcinaMeaDatabase database) {
        this.preferenceHelper = preferenceHelper;
        this.database = database;
    }

    public Completable addUsertoDatabase(User user) {
        return database.userDao().insert(user);
    }

    public Single<User> getUser() {
        return database.userDao().getUser();
    }

    public Single<UserProfileView> getProfile() {
        return database.profileDao().getProfile();
    }

    public void updateProfilePicture(String profilePicture, int userId) {
        database.userDao().updateProfilePicture(profilePicture, userId);
    }

    public void updateHeight(double height, int userId) {
        database.userDao().updateHeight(height, userId);
    }

    public void updateRh(String rh, int userId) {
        database.userDao().updateRh(rh, userId);
    }

    public void updateInitialWeight(double weight, int userId) {
        database.userDao().updateInitialWeight(weight, userId);
    }

    /**
     * This is the same insert as WeightRepository.addWeight, and both go to the weight DAO.
     */
    public Completable addWeight(Weight weight) {
        return database.weightDao().insert(weight);
    }

    public Completable insertPregnancyData(PregnancyData pregnancyData) {
        return database.pregnancyDataDao().insert(pregnancyData);
    }

    // Counts forward from the start date when it is set, otherwise back from the due date; -1 if neither is usable.
    public int getNumberOfPregnancyWeeks(Date currentDate, Date dueDate, Date startDate) {
        // Date.getYear returns the year minus 1900, so a date in 1900 is treated like a missing
        // one and the due-date branch is tried instead.
        if (startDate != null && startDate.getYear() != 0) {
            // A current date earlier than the start date gives -1, the same value as having no
            // usable date.
            if (currentDate.before(startDate)) {
                return -1;
            }
            // Counts whole weeks elapsed plus one, so the first week counts as week 1: a start 10
            // weeks and 3 days ago gives 10 + 1 = 11.
            int result = getWeeksBetweenDates(startDate, currentDate) + 1;
            // A start date 45 weeks ago would give 46, which is returned as 40.
            if (result > PREGNANCY_WEEKS) {
                result = PREGNANCY_WEEKS;
            }
            return result;
        } else if (dueDate != null && dueDate.getYear() != 0) {
            // Counts back from the due date: 12 weeks and 2 days before it gives 40 - 12 = 28, and
            // on or after the due date the result is 40.
            if (isDateBefore(currentDate, dueDate)) {
                return PREGNANCY_WEEKS - getWeeksBetweenDates(currentDate, dueDate);
            } else {
                return PREGNANCY_WEEKS;
            }
        }
        return -1;
    }


    /**
     * Joda counts only whole weeks, dropping any leftover days, and gives a negative count when
     * the end date comes before the start date.
     */
    private int getWeeksBetweenDates(Date startDate, Date endDate) {
        Weeks weeks = Weeks.weeksBetween(new DateTime(startDate), new DateTime(endDate));
        return weeks.getWeeks();
    }

    /**
     * The comparison is strict, so equal instants give false.
     */
    private boolean isDateBefore(Date startDate, Date endDate) {
        return new DateTime(startDate).isBefore(new DateTime(endDate));
    }

    public void setFullName(String name, int userId) {
        database.userDao().updateFullName(name, userId);
    }

}
