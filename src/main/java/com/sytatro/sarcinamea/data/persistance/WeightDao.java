/*
 * Room DAO for the Weight table. The insert and the ordered full read run when subscribed;
 * updateWeight is a blocking call keyed by date.
 */
package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.sytatro.sarcinamea.data.model.response.Weight;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * One weight per date: inserting another for the same date replaces it.
 */
@Dao
public interface WeightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(Weight weight);

    /**
     * The id breaks ties between rows that share a weightDate.
     */
    @Query("SELECT * FROM Weight ORDER BY weightDate, id")
    Single<List<Weight>> getAllWeightEntries();

    /**
     * Only rows whose stored weightDate equals the given date exactly are changed; no match means
     * no change.
     */
    @Query("UPDATE Weight SET weight = :weight WHERE weightDate = :date")
    void updateWeight(double weight, Date date);
}
