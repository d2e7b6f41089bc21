/*
 * Room entity that stores a user's pregnancy dates, keyed by pregnancyId and not by userId.
 */
package com.sytatro.sarcinamea.data.model.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class PregnancyData {

    /**
     * userId is an ordinary column outside the key, so rows are told apart only by pregnancyId.
     */
    private int userId;
    @PrimaryKey
    private int pregnancyId;
    private Date estimatedBirthDate;
    private Date lastMenstruationDate;

    /**
     * Always sets pregnancyId to 1, so every instance made here shares primary key 1 until
     * setPregnancyId changes it. Both dates start as null.
     */
    public PregnancyData(int userId) {
        this.userId = userId;
        this.pregnancyId = 1;
    }

    public int getPregnancyId() {
        return pregnancyId;
    }

    public void setPregnancyId(int pregnancyId) {
        this.pregnancyId = pregnancyId;
    }

    public Date getEstimatedBirthDate() {
        return estimatedBirthDate;
    }

    public void setEstimatedBirthDate(Date estimatedBirthDate) {
        this.estimatedBirthDate = estimatedBirthDate;
    }

    public Date getLastMenstruationDate() {
        return lastMenstruationDate;
    }

    public void setLastMenstruationDate(Date lastMenstruationDate) {
        this.lastMenstruationDate = lastMenstruationDate;
    }

    public int getUserId() {
        return userId;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }
}
