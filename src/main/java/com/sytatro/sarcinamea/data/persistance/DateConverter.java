package com.sytatro.sarcinamea.data.persistance;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Stores a Date as its epoch milliseconds; null stays null both ways.
 */
public class DateConverter {

    @TypeConverter
    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
