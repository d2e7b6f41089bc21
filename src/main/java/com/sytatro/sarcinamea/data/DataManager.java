/*
 * Forwards each presenter call to one of four injected services and returns its Rx type unchanged,
 * so subscription, threading and error handling stay with the caller. Most calls go to the public
 * data API. Login goes to the identity service with the app credentials read once in the
 * constructor, the doctors' search goes to the main API, and token checks go to the captcha
 * service. The class keeps no mutable state and caches no results, so the one singleton instance
 * can serve every presenter.
 */
package com.sytatro.sarcinamea.data;

import com.sytatro.sarcinamea.data.model.response.AddUserRequest;
import com.sytatro.sarcinamea.data.model.response.Article;
import com.sytatro.sarcinamea.data.model.response.CaptchaResponse;
import com.sytatro.sarcinamea.data.model.response.Category;
import com.sytatro.sarcinamea.data.model.response.CitiesResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsGlobalResponse;
import com.sytatro.sarcinamea.data.model.response.DoctorsInfoRequest;
import com.sytatro.sarcinamea.data.model.response.ForceUpdateRequest;
import com.sytatro.sarcinamea.data.model.response.ForceUpdateResponse;
import com.sytatro.sarcinamea.data.model.response.LocationsResponse;
import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.data.model.response.LoginResponse;
import com.sytatro.sarcinamea.data.model.response.SpecialitiesResponse;
import com.sytatro.sarcinamea.data.remote.ApiService;
import com.sytatro.sarcinamea.data.remote.CaptchaService;
import com.sytatro.sarcinamea.data.remote.IdentityService;
import com.sytatro.sarcinamea.data.remote.PublicDataApiService;
import com.sytatro.sarcinamea.injection.module.ApiModule;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideAppIdFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideAppSecretFactory;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

/**
 * The one entry point of the presenters to the remote services.
 */
@Singleton
public class DataManager {

    private final ApiService apiService;
    private final IdentityService identityService;
    private final PublicDataApiService publicDataApiService;
    private final CaptchaService captchaService;
    /**
     * Read once at construction and handed to attemptLogin as its extra arguments on every
     * loginPrivate call.
     */
    private final String appId;
    private final String appSecret;

    @Inject
    public DataManager(ApiService apiService,
                       IdentityService identityService,
                       PublicDataApiService publicDataApiService,
                       CaptchaService captchaService) {
        this.apiService = apiService;
        this.identityService = identityService;
        this.publicDataApiService = publicDataApiService;
        this.captchaService = captchaService;
        // The login headers: the same values ApiModule binds as app_id / app_secret for
        // TokenAuthenticator and DefaultInterceptor.
        ApiModule apiModule = new ApiModule();
        this.appId = ApiModule_ProvideAppIdFactory.proxyProvideAppId(apiModule);
        this.appSecret = ApiModule_ProvideAppSecretFactory.proxyProvideAppSecret(apiModule);
    }

    /**
     * Returns the raw Retrofit Response, so the caller sees the HTTP status and must check
     * isSuccessful itself. Unlike the calls returning a bare body type, a non-2xx reply does not
     * fail this Single with an HttpException.
     */
    public Single<Response<List<LocationsResponse>>> getLocations(String type, String cityId, String specId) {
        return publicDataApiService.getLocations(type, cityId, specId);
    }

    public Single<List<Article>> getTdsArticlesForKey(String key) {
        return publicDataApiService.getTdsArticlesForKey(key);
    }

    public Single<List<Article>> getArticlesForKey(String key) {
        return publicDataApiService.getArticlesForKey(key);
    }

    public Single<List<Category>> getCategoriesForKey(String key) {
        return publicDataApiService.getCategoriesForKey(key);
    }

    public Single<List<String>> getFirstArticleTitle() {
        return publicDataApiService.getFirstArticleTitle();
    }

    public Single<List<CitiesResponse>> getLocationsCities(String typeFilter, String specId) {
        return publicDataApiService.getLocationsCities(typeFilter, specId);
    }

    public Single<List<SpecialitiesResponse>> getMedicsSpecialities(String locId) {
        return publicDataApiService.getMedicsSpecialities(locId);
    }

    public Single<List<CitiesResponse>> getMedicsLocations(String specId) {
        return publicDataApiService.getMedicsLocations(specId);
    }

    public Single<List<SpecialitiesResponse>> getLocationsSpecialities(String typeFilter, String locId) {
        return publicDataApiService.getLocationsSpecialities(typeFilter, locId);
    }

    /**
     * Completes with no value, so the caller learns only success or the error.
     */
    public Completable publicAddUser(AddUserRequest addUserRequest) {
        return publicDataApiService.addUser(addUserRequest);
    }

    /**
     * Wraps the version string in a ForceUpdateRequest body, so callers pass only the version
     * name.
     */
    public Single<ForceUpdateResponse> checkForceUpdate(String version) {
        return publicDataApiService.checkForceUpdate(new ForceUpdateRequest(version));
    }

    public Single<LoginResponse> loginPrivate(LoginRequest loginRequest) {
        return identityService.attemptLogin(loginRequest, appId, appSecret);
    }

    /**
     * Unpacks the request object into the five separate parameters apiService expects, in this
     * order: first result, max results, doctor name, specialty, location.
     */
    public Single<DoctorsGlobalResponse> getDoctorsInfo(DoctorsInfoRequest request) {
        return apiService.getDoctorsInfo(request.getFirstResult(), request.getMaxResults(),
                request.getDoctorName(), request.getSpecialty(), request.getLocation());
    }

    /**
     * Passes the secret and token through unchanged and returns the service's reply as is.
     */
    public Single<CaptchaResponse> checkToken(String secret, String token) {
        return captchaService.checkToken(secret, token);
    }
}
