package com.sytatro.sarcinamea.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Map coordinates of a location. Either value is null when the reply leaves it out.
 */
public class PinResponse implements Serializable {

    @SerializedName("lat")
    private Double lat;
    @SerializedName("lon")
    private Double lon;

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }
}
