/*
 * Forwards tool item storage to the database's tool item DAO: inserts of one item or many, lists
 * filtered by type, by a letter and type, or by the favorite flag, favorite toggling, and delete.
 * Each method is a single DAO call with no transformation.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.model.response.ToolItem;
import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToolItemRepository {

    private final PreferencesHelper preferenceHelper;
    private SarcinaMeaDatabase database;

    @Inject
    public ToolItemRepository(PreferencesHelper preferenceHelper, SarcinaMeaDatabase database) {
        this.preferenceHelper = preferenceHelper;
        this.database = database;
    }

    public Completable insertToolItem(ToolItem toolItem) {
        return database.toolItemDao().insert(toolItem);
    }

    /**
     * The list overload inserts the whole batch through one DAO call.
     */
    public Completable insertToolItems(List<ToolItem> toolItems) {
        return database.toolItemDao().insert(toolItems);
    }

    public Single<List<ToolItem>> getAllToolItemsForType(String type) {
        return database.toolItemDao().getAllToolItemsForType(type);
    }

    /**
     * The letter and type are passed unchanged, and the DAO query decides how the letter is
     * matched.
     */
    public Single<List<ToolItem>> getNamesWithLetter(String letter, String type) {
        return database.toolItemDao().getNamesWithLetter(letter, type);
    }

    public Single<List<ToolItem>> getAllToolItemsFavorite() {
        return database.toolItemDao().getAllToolItemsFavorite();
    }

    /**
     * Unlike the other writes, this returns void, so callers get no completion signal and see a
     * failure only as an exception.
     */
    public void updateNameFavoriteStatus(boolean status, int id) {
        database.toolItemDao().updateNameFavoriteStatus(status, id);
    }


    public Completable deleteToolItem(ToolItem toolItem) {
        return database.toolItemDao().delete(toolItem);
    }
}
