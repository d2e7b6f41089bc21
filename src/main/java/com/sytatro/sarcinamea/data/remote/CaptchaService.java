/*
 * Sends a client token and a secret to a verification endpoint as query parameters and returns the
 * parsed verdict as a single RxJava value.
 */
package com.sytatro.sarcinamea.data.remote;

import com.sytatro.sarcinamea.data.model.response.CaptchaResponse;

import io.reactivex.Single;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CaptchaService {

    @POST("siteverify")
    Single<CaptchaResponse> checkToken(
            @Query("secret") String secret,
            @Query("response") String token);
}
