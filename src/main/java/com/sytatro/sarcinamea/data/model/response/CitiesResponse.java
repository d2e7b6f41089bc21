package com.sytatro.sarcinamea.data.model.response;

/**
 * An entry of the location filter lists (cities, doctors' locations): the same id and name as a
 * LocationsResponse, without a pin.
 */
public class CitiesResponse extends LocationsResponse {
}
