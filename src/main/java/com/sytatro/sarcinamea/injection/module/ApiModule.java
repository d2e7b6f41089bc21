/*
 * Declares the app's singleton network bindings, with NetworkModule included to supply the named
 * Retrofit instances. Each API interface is built by Retrofit.create from the Retrofit that its
 * @Named qualifier selects. Two fixed strings are bound under the app_id and app_secret names.
 * Building IdentityService also stores the new service in the shared IdentityApiHolder.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.remote.ApiService;
import com.sytatro.sarcinamea.data.remote.CaptchaService;
import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;
import com.sytatro.sarcinamea.data.remote.IdentityService;
import com.sytatro.sarcinamea.data.remote.PublicDataApiService;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module(includes = NetworkModule.class)
public class ApiModule {

    @Provides
    @Singleton
    ApiService provideDefaultApi(@Named("default_retrofit") Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    IdentityService provideIdentityApi(@Named("identity_retrofit") Retrofit retrofit, IdentityApiHolder holder) {
        IdentityService service = retrofit.create(IdentityService.class);
        holder.setIdentityService(service);
        return service;
    }

    @Provides
    @Singleton
    PublicDataApiService providePublicDataApi(@Named("public_data_retrofit") Retrofit retrofit) {
        return retrofit.create(PublicDataApiService.class);
    }

    @Provides
    @Singleton
    CaptchaService provideCaptchaService(@Named("captcha_retrofit") Retrofit retrofit) {
        return retrofit.create(CaptchaService.class);
    }

    @Provides
    @Singleton
    IdentityApiHolder provideApiServiceHolder() {
        return new IdentityApiHolder();
    }

    @Provides
    @Singleton
    @Named("app_id")
    String provideAppId() {
        return "YOUR_APP_ID";
    }

    @Provides
    @Singleton
    @Named("app_secret")
    String provideAppSecret() {
        return "YOUR_APP_SECRET";
    }
}
