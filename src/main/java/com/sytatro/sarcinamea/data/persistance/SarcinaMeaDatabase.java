/*
 * Room database that lists the five entity tables and exposes one DAO per area. DateConverter is
 * registered at database level, so every Date field and query parameter is stored as epoch
 * milliseconds. Changing any entity requires raising the version and supplying a migration,
 * because Room checks the schema against this number.
 */
package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.sytatro.sarcinamea.data.model.response.Diary;
import com.sytatro.sarcinamea.data.model.response.PregnancyData;
import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.model.response.User;
import com.sytatro.sarcinamea.data.model.response.Weight;

/**
 * The app's local store; Room generates the implementation.
 */
@Database(entities = {User.class, Weight.class, Diary.class, ToolItem.class, PregnancyData.class},
        version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class SarcinaMeaDatabase extends RoomDatabase {

    public abstract DiaryDao diaryDao();

    public abstract ToolItemDao toolItemDao();

    public abstract UserDao userDao();

    public abstract ProfileDao profileDao();

    public abstract WeightDao weightDao();

    public abstract PregnancyDataDao pregnancyDataDao();
}
