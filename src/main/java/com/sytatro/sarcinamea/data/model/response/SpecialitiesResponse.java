/*
 * Speciality entry parsed by Gson; id and name map to JSON keys of the same names.
 */
package com.sytatro.sarcinamea.data.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of the speciality filter lists.
 */
public class SpecialitiesResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
