/*
 * Posts login credentials as the JSON request body, with the app's id and secret carried in
 * request headers, and returns the parsed login response as a single RxJava value.
 */
package com.sytatro.sarcinamea.data.remote;

import com.sytatro.sarcinamea.data.model.response.LoginRequest;
import com.sytatro.sarcinamea.data.model.response.LoginResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IdentityService {

    @POST("V1/Account/Login/")
    Single<LoginResponse> attemptLogin(@Body LoginRequest login,
                                       @Header("AppId") String appId,
                                       @Header("AppSecret") String appSecret);


}
