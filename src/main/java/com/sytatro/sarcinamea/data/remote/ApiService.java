/*
 * Declares one HTTP GET that fetches a page of doctor records, filtered by doctor name, specialty
 * and location, and delivers the parsed response as a single RxJava value.
 */
package com.sytatro.sarcinamea.data.remote;

import com.sytatro.sarcinamea.data.model.response.DoctorsGlobalResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * FirstResult is the offset of the first record and MaxResults the page size; Retrofit leaves
     * out any query parameter whose value is null.
     */
    @GET("V1/Patient/Doctors/Get")
    Single<DoctorsGlobalResponse> getDoctorsInfo(@Query("FirstResult") int firstResult,
                                                 @Query("MaxResults") int maxResults,
                                                 @Query("DoctorName") String doctorName,
                                                 @Query("Specialty") String specialty,
                                                 @Query("Location") String location);
}
