package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.sytatro.sarcinamea.data.model.response.PregnancyData;

import io.reactivex.Completable;

@Dao
public interface PregnancyDataDao {

    /**
     * The row always has pregnancyId 1, so a later insert overwrites the dates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(PregnancyData pregnancyData);
}
