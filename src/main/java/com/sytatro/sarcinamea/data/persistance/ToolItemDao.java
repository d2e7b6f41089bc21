package com.sytatro.sarcinamea.data.persistance;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.sytatro.sarcinamea.data.model.response.ToolItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Favourite names are girl/boy names whose checked flag is set, plus names added straight to the
 * favourites list (type "favorite"); the letter lookup for type "favorite" uses the same set.
 */
@Dao
public interface ToolItemDao {

    @Insert
    Completable insert(ToolItem toolItem);

    @Insert
    Completable insert(List<ToolItem> toolItems);

    @Query("SELECT * FROM ToolItem WHERE type = :type ORDER BY id")
    Single<List<ToolItem>> getAllToolItemsForType(String type);

    @Query("SELECT * FROM ToolItem WHERE name LIKE :letter || '%' AND (type = :type"
            + " OR (:type = 'favorite' AND checked = 1 AND type IN ('nume_fata', 'nume_baiat')))"
            + " ORDER BY name")
    Single<List<ToolItem>> getNamesWithLetter(String letter, String type);

    @Query("SELECT * FROM ToolItem WHERE type = 'favorite'"
            + " OR (checked = 1 AND type IN ('nume_fata', 'nume_baiat')) ORDER BY name")
    Single<List<ToolItem>> getAllToolItemsFavorite();

    @Query("UPDATE ToolItem SET checked = :status WHERE id = :id")
    void updateNameFavoriteStatus(boolean status, int id);

    @Delete
    Completable delete(ToolItem toolItem);
}
