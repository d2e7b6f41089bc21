/*
 * Asks the identity service for a new login when OkHttp gets an authentication challenge, then
 * retries the failed request with the cookies saved in preferences. Returning null at any step
 * tells OkHttp to stop and hand back the failed response.
 */
package com.sytatro.sarcinamea.data.authenticator;

import android.text.TextUtils;

import com.sytatro.sarcinamea.data.interceptors.IdentityInterceptor;
import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.data.model.response.LoginResponse;
import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;
import com.sytatro.sarcinamea.data.remote.IdentityService;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public final IdentityApiHolder identityApiHolder;
    public final PreferencesHelper preferencesHelper;
    private final String appId;
    private final String appSecret;

    @Inject
    public TokenAuthenticator(IdentityApiHolder identityApiHolder,
                              PreferencesHelper preferencesHelper,
                              @Named("app_id") String appId,
                              @Named("app_secret") String appSecret) {
        this.identityApiHolder = identityApiHolder;
        this.preferencesHelper = preferencesHelper;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // On an authentication challenge, log in again with the guest account and retry
        IdentityService identityService = identityApiHolder.getIdentityService();

        // Worked count: the first challenged response has no prior response, so the count is 0 and
        // it retries. The response to that retry has one prior, so the count is 1 and it retries
        // again. The next has a count of 2 and stops.
        if (responseCount(response) >= 2) {
            // If both the original call and the retried call failed,
            // it will probably keep failing, so don't try again.
            return null;
        }

        if (identityService == null) return null;

        // blockingGet holds the OkHttp thread until the login finishes. An error from the login
        // call is thrown out of authenticate and never reaches the null check below.
        LoginResponse loginResponse = identityService
                .attemptLogin(new LoginRequest("guest.user@account.example", "GUEST_PASSWORD"), appId, appSecret).blockingGet();
        if (loginResponse != null) {

            // attach the cached cookies to the retried request, all in one Cookie header
            Request.Builder requestBuilder = response.request().newBuilder();
            Set<String> cachedCookies = preferencesHelper.getStringSet(IdentityInterceptor.PREF_COOKIES);
            // header replaces any Cookie header already on the copied request, and an empty cookie
            // set gives an empty value.
            requestBuilder.header("Cookie", TextUtils.join("; ", cachedCookies));
            return requestBuilder.build();
        }
        return null;
    }

    /**
     * Follows the priorResponse chain back to the first response and counts the links.
     */
    private int responseCount(Response response) {
        int result = 0;

        while ((response = response.priorResponse()) != null) {
            result++;
        }

        return result;
    }
}
