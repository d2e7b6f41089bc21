/*
 * Rewrites each outgoing request before it reaches the network. It adds fixed credentials and
 * whatever cookies the preferences hold at that moment, so a new login takes effect on the next
 * call without rebuilding the client.
 */
package com.sytatro.sarcinamea.data.interceptors;

import android.text.TextUtils;

import com.sytatro.sarcinamea.util.PreferencesHelper;

import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's AppId / AppSecret headers and the session cookies of the last login (stored by
 * IdentityInterceptor) to every call of the default API.
 */
public class DefaultInterceptor implements Interceptor {

    private final PreferencesHelper preferencesHelper;
    private final String appId;
    private final String appSecret;

    @Inject
    public DefaultInterceptor(PreferencesHelper preferencesHelper,
                              @Named("app_id") String appId,
                              @Named("app_secret") String appSecret) {
        this.preferencesHelper = preferencesHelper;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any same-named header the request already carries instead of adding a
        // second one.
        Request.Builder builder = chain.request().newBuilder()
                .header("AppId", appId)
                .header("AppSecret", appSecret);
        Set<String> cookies = preferencesHelper.getStringSet(IdentityInterceptor.PREF_COOKIES);
        // With no stored cookie set, or an empty one, no Cookie header is sent. A stored set {a=1,
        // b=2} becomes "a=1; b=2", in the set's iteration order.
        if (cookies != null && !cookies.isEmpty()) {
            builder.header("Cookie", TextUtils.join("; ", cookies));
        }
        return chain.proceed(builder.build());
    }
}
