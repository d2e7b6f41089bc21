/*
 * Serializable Gson model for a location: an id, a name, and pin coordinates held in a nested
 * PinResponse under the "pin" key.
 */
package com.sytatro.sarcinamea.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationsResponse implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("pin")
    private PinResponse pinCoordinates;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PinResponse getPinCoordinates() {
        return pinCoordinates;
    }
}
