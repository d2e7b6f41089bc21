package com.sytatro.sarcinamea.data.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the public data API's Authorization header (the same value NetworkModule gives Glide for
 * the API's images) to every call of the public data and captcha clients.
 */
public class PublicDataInterceptor implements Interceptor {

    private final String authorization;

    public PublicDataInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", authorization)
                .build());
    }
}
