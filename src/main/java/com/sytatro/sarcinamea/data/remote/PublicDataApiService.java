/*
 * Declares the Retrofit endpoints for public content: article titles, categories and articles by
 * key, city and specialty lists for the location search, map pins, a form submission and a
 * forced-update check. Retrofit sends each request only when the returned RxJava type is
 * subscribed to, and it URL-encodes each path value into the matching brace in the route.
 */
package com.sytatro.sarcinamea.data.remote;

import com.sytatro.sarcinamea.data.model.response.AddUserRequest;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.data.model.response.CitiesResponse;
import com.sytatro.sarcinamea.data.model.response.ForceUpdateRequest;
import com.sytatro.sarcinamea.data.model.response.ForceUpdateResponse;
import com.sytatro.sarcinamea.data.model.response.LocationsResponse;
import com.sytatro.sarcinamea.data.model.response.SpecialitiesResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PublicDataApiService {

    @GET("api/sarcina-mea/cta")
    Single<List<String>> getFirstArticleTitle();

    @GET("api/sarcina-mea/categories/{key}")
    Single<List<Category>> getCategoriesForKey(@Path("key") String key);


    @GET("api/sarcina-mea/articles/{key}")
    Single<List<Article>> getArticlesForKey(@Path("key") String key);

    @GET("api/sarcina-mea/tds-articles/{key}")
    Single<List<Article>> getTdsArticlesForKey(@Path("key") String key);

    /**
     * LinkedHashMap keeps the entries in the order the converter adds them.
     */
    @GET("api/sarcina-mea/tds-categories")
    Single<LinkedHashMap<String, String>> getCategories();

    /**
     * Cities and specialties can be looked up in either direction: given a specialty id, this
     * returns its cities, and given a city id, the type-specialities route returns its
     * specialties.
     */
    @GET("api/location/type-city-v2/{typeFilter}/0/{spec-id}")
    Single<List<CitiesResponse>> getLocationsCities(@Path("typeFilter") String typeFilter, @Path("spec-id") String specId);

    @GET("api/location/specialities-v2/{loc-id}")
    Single<List<SpecialitiesResponse>> getMedicsSpecialities(@Path("loc-id") String locId);

    @GET("api/location/list/{spec-id}")
    Single<List<CitiesResponse>> getMedicsLocations(@Path("spec-id") String specId);

    @GET("api/location/type-specialities-v2/{typeFilter}/0/{loc-id}")
    Single<List<SpecialitiesResponse>> getLocationsSpecialities(@Path("typeFilter") String typeFilter, @Path("loc-id") String locId);

    /**
     * The list is wrapped in Response so the caller sees the HTTP status and headers; a
     * non-success status arrives as a value rather than an error, so the caller must check it.
     */
    @GET("api/location/pins/{type}/{city-id}/{speciality-id}")
    Single<Response<List<LocationsResponse>>> getLocations(@Path("type") String type,
                                                           @Path("city-id") String cityId,
                                                           @Path("speciality-id") String specId);

    /**
     * The Completable completes on a successful status and discards any response body.
     */
    @POST("api/sarcina-mea/submit-form")
    Completable addUser(@Body AddUserRequest addUserRequest);

    /**
     * The leading slash makes Retrofit resolve this route from the host root, dropping any path in
     * the base URL.
     */
    @POST("/api/update/force")
    Single<ForceUpdateResponse> checkForceUpdate(@Body ForceUpdateRequest forceUpdateRequest);
}
