/*
 * Forwards weight entries to the weight DAO: it inserts an entry, fetches all entries, and updates
 * the weight recorded for a date.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.model.response.Weight;
import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WeightRepository {

    private final PreferencesHelper preferenceHelper;
    private SarcinaMeaDatabase database;


    @Inject
    public WeightRepository(PreferencesHelper preferenceHelper, SarcinaMeaDatabase database) {
        this.preferenceHelper = preferenceHelper;
        this.database = database;
    }


    public Completable addWeight(Weight weight) {
        return database.weightDao().insert(weight);
    }

    public Single<List<Weight>> getAllWeightEntries() {
        return database.weightDao().getAllWeightEntries();
    }

    /**
     * Finds the entry by its Date rather than by an id, and returns void, so callers get no
     * completion signal and see a failure only as an exception.
     */
    public void updateWeight(double weight, Date date) {
        database.weightDao().updateWeight(weight, date);
    }
}
