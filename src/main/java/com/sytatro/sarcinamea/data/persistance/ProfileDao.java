/*
 * A single read that assembles the user, pregnancy and latest-weight columns from three tables
 * into one UserProfileView.
 */
package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Dao;
import androidx.room.Query;

import com.sytatro.sarcinamea.data.model.UserProfileView;

import io.reactivex.Single;

/**
 * User 1 with its pregnancy dates and its newest weight; missing parts come back as null / 0.
 */
@Dao
public interface ProfileDao {

    /**
     * The subquery picks one Weight id, newest weightDate first and, for equal dates, the highest
     * id, so Weight adds at most one row. If User 1 is absent, the query returns no row and Room's
     * Single fails with EmptyResultSetException.
     */
    @Query("SELECT u.fullName AS fullName, u.rh AS rh, u.height AS height,"
            + " u.profilePicture AS profilePicture, u.initialWeight AS initialWeight,"
            + " p.estimatedBirthDate AS estimatedBirthDate,"
            + " p.lastMenstruationDate AS lastMenstruationDate,"
            + " w.weight AS weight, w.weightDate AS weightDate"
            + " FROM User u"
            + " LEFT JOIN PregnancyData p ON p.userId = u.id"
            + " LEFT JOIN Weight w ON w.id = (SELECT id FROM Weight WHERE userId = u.id"
            + " ORDER BY weightDate DESC, id DESC LIMIT 1)"
            + " WHERE u.id = 1")
    Single<UserProfileView> getProfile();
}
