package com.sytatro.sarcinamea.data.interceptors;

import com.sytatro.sarcinamea.util.PreferencesHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session of the identity (login) calls: the cookies a response sets are stored as
 * "name=value" pairs, which DefaultInterceptor and TokenAuthenticator send back as Cookie headers.
 */
public class IdentityInterceptor implements Interceptor {

    public static final String PREF_COOKIES = "pref_cookies";

    private final PreferencesHelper preferencesHelper;

    @Inject
    public IdentityInterceptor(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            Set<String> cookies = new HashSet<>();
            for (String setCookie : setCookies) {
                // Attributes (Path, HttpOnly, ...) follow the first ';' and do not go back.
                int end = setCookie.indexOf(';');
                cookies.add((end < 0 ? setCookie : setCookie.substring(0, end)).trim());
            }
            preferencesHelper.putStringSet(PREF_COOKIES, cookies);
        }
        return response;
    }
}
