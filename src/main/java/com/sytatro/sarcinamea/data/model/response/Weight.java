/*
 * Room row for one weighing of a user. ProfileDao takes the newest weighing by weightDate, then by
 * id.
 */
package com.sytatro.sarcinamea.data.model.response;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * One weighing; the date (a day at midnight) is unique, as updates find the entry by it.
 */
@Entity(indices = {@Index(value = "weightDate", unique = true)})
public class Weight {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private double weight;
    private Date weightDate;
    // Matched against User.id in ProfileDao's join.
    private int userId;

    // id stays 0, so Room generates it on insert. A second Weight with an equal weightDate breaks
    // the unique index.
    public Weight(double weight, Date weightDate, int userId) {
        this.weight = weight;
        this.weightDate = weightDate;
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getWeight() {
        return weight;
    }

    public Date getWeightDate() {
        return weightDate;
    }

    public int getUserId() {
        return userId;
    }
}
