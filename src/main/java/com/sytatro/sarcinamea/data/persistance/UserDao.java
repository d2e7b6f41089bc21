/*
 * Room DAO for the User table. The insert and the single-row read are Rx types that do their work
 * only when subscribed. Each field update is a plain blocking call that changes one column of the
 * row with the given id. Room rejects these blocking calls on the main thread unless the database
 * allows it.
 */
package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sytatro.sarcinamea.data.model.response.User;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * There is one user, id 1; a new registration replaces it.
 */
@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(User user);

    /**
     * Room's Single emits an EmptyResultSetException error instead of a value when no row has id
     * 1, for example before the first insert.
     */
    @Query("SELECT * FROM User WHERE id = 1")
    Single<User> getUser();

    /**
     * A userId that matches no row changes nothing and reports no error.
     */
    @Query("UPDATE User SET profilePicture = :profilePicture WHERE id = :userId")
    void updateProfilePicture(String profilePicture, int userId);

    @Query("UPDATE User SET height = :height WHERE id = :userId")
    void updateHeight(double height, int userId);

    @Query("UPDATE User SET rh = :rh WHERE id = :userId")
    void updateRh(String rh, int userId);

    @Query("UPDATE User SET initialWeight = :initialWeight WHERE id = :userId")
    void updateInitialWeight(double initialWeight, int userId);

    @Query("UPDATE User SET fullName = :fullName WHERE id = :userId")
    void updateFullName(String fullName, int userId);
}
