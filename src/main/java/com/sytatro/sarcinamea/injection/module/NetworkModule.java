/*
 * Builds the network stack in layers. The bottom layer is shared interceptors and one Gson. Above
 * it are three named OkHttp clients, each with its own service interceptor first, and above those
 * are four named Retrofit instances that buildRetrofit makes from a base URL resource, a client
 * and that Gson. Every provider is @Singleton. The captcha Retrofit reuses the public data client,
 * and only the default client has an authenticator.
 */
package com.sytatro.sarcinamea.injection.module;

import android.content.Context;

import com.bumptech.glide.load.model.LazyHeaders;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sytatro.sarcinamea.R;
import com.sytatro.sarcinamea.data.authenticator.TokenAuthenticator;
import com.sytatro.sarcinamea.data.interceptors.DefaultInterceptor;
import com.sytatro.sarcinamea.data.interceptors.IdentityInterceptor;
import com.sytatro.sarcinamea.data.interceptors.PublicDataInterceptor;
import com.sytatro.sarcinamea.data.typeadapter.DateTypeAdapter;
import com.sytatro.sarcinamea.util.NetworkUtil;

import dagger.Provides;

import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * HTTP clients and Retrofit instances of the four remote services. Base URLs and the public data
 * account come from the app's resource settings.
 */
@dagger.Module
public class NetworkModule {

    /**
     * Source of every string resource below and the context given to Chucker; each resource is
     * read at the moment its method runs.
     */
    private final Context context;

    public NetworkModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Each log line goes to Timber at debug level; BODY logs request and response lines,
        // headers and bodies, so full payloads reach the log.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Timber.d(message));
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    @Singleton
    StethoInterceptor provideStethoInterceptor() {
        return new StethoInterceptor();
    }

    @Provides
    @Singleton
    ChuckerInterceptor provideChuckerInterceptor() {
        return new ChuckerInterceptor(context);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Only Date values go through DateTypeAdapter; other types keep Gson's default handling,
        // and all four Retrofit instances share this Gson.
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
    }

    @Provides
    @Singleton
    PublicDataInterceptor providePublicDataInterceptor() {
        // The authorization value is computed from the string resources when this runs and passed
        // in as a fixed string.
        return new PublicDataInterceptor(publicDataAuthorization());
    }

    /**
     * The header Glide sends with the public data API's images, the same one as
     * PublicDataInterceptor.
     */
    @Provides
    @Singleton
    LazyHeaders providePublicDataGlideHeaders() {
        // Uses the same helper as the interceptor, so both send the same value; editing
        // publicDataAuthorization changes both.
        return new LazyHeaders.Builder()
                .addHeader("Authorization", publicDataAuthorization())
                .build();
    }

    @Provides
    @Singleton
    @Named("default_client")
    OkHttpClient provideDefaultOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                            StethoInterceptor stethoInterceptor,
                                            ChuckerInterceptor chuckerInterceptor,
                                            DefaultInterceptor defaultInterceptor,
                                            TokenAuthenticator tokenAuthenticator) {
        // OkHttp runs application interceptors in the order added, so defaultInterceptor changes
        // the request before the logger and Chucker record it. Stetho, as a network interceptor,
        // sees each request as it goes out. On a 401 response OkHttp asks tokenAuthenticator for a
        // request to retry with.
        return new OkHttpClient.Builder()
                .addInterceptor(defaultInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addNetworkInterceptor(stethoInterceptor)
                .authenticator(tokenAuthenticator)
                .build();
    }

    @Provides
    @Singleton
    @Named("identity_client")
    OkHttpClient provideIdentityOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                             StethoInterceptor stethoInterceptor,
                                             ChuckerInterceptor chuckerInterceptor,
                                             IdentityInterceptor identityInterceptor) {
        // Same chain with identityInterceptor first but no authenticator, so a 401 reaches the
        // caller unchanged.
        return new OkHttpClient.Builder()
                .addInterceptor(identityInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addNetworkInterceptor(stethoInterceptor)
                .build();
    }

    @Provides
    @Singleton
    @Named("public_data_client")
    OkHttpClient providePublicDataOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
                                               StethoInterceptor stethoInterceptor,
                                               ChuckerInterceptor chuckerInterceptor,
                                               PublicDataInterceptor publicDataInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(publicDataInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chuckerInterceptor)
                .addNetworkInterceptor(stethoInterceptor)
                .build();
    }

    @Provides
    @Singleton
    @Named("default_retrofit")
    Retrofit provideDefaultRetrofit(@Named("default_client") OkHttpClient okHttpClient, Gson gson) {
        return buildRetrofit(R.string.base_url_default, okHttpClient, gson);
    }

    @Provides
    @Singleton
    @Named("identity_retrofit")
    Retrofit provideIdentityRetrofit(@Named("identity_client") OkHttpClient okHttpClient, Gson gson) {
        return buildRetrofit(R.string.base_url_identity, okHttpClient, gson);
    }

    @Provides
    @Singleton
    @Named("public_data_retrofit")
    Retrofit providePublicDataRetrofit(@Named("public_data_client") OkHttpClient okHttpClient, Gson gson) {
        return buildRetrofit(R.string.base_url_public_data, okHttpClient, gson);
    }

    @Provides
    @Singleton
    @Named("captcha_retrofit")
    Retrofit provideCaptchaRetrofit(@Named("public_data_client") OkHttpClient okHttpClient, Gson gson) {
        // Uses the public_data_client rather than a client of its own, so captcha calls also pass
        // through publicDataInterceptor.
        return buildRetrofit(R.string.base_url_captcha, okHttpClient, gson);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so each base URL resource needs
     * one. The RxJava2 adapter lets service methods return Rx types such as Observable or Single.
     */
    private Retrofit buildRetrofit(int baseUrlResId, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(baseUrlResId))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Reads the user and password resources again on each call and passes them to
     * NetworkUtil.getBase64Auth; the interceptor and the Glide header both get this result.
     */
    private String publicDataAuthorization() {
        return NetworkUtil.getBase64Auth(context.getString(R.string.public_data_user),
                context.getString(R.string.public_data_password));
    }
}
