/*
 * Implements the application component as a graph of javax.inject Providers. The Builder collects
 * the three modules, the constructor wires every provider in a fixed order, and each accessor
 * calls get() on its provider. Nothing is constructed while wiring: objects come into being on the
 * first get() and, for providers wrapped by DoubleCheck, are kept for the life of this component.
 * Three OkHttpClients share the same logging, Stetho and Chucker interceptors, and four Retrofit
 * instances share one Gson; the API services feed DataManager, while the repositories share one
 * PreferencesHelper and one database.
 */
package com.sytatro.sarcinamea.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.model.LazyHeaders;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.DataManager_Factory;
import com.sytatro.sarcinamea.data.authenticator.TokenAuthenticator;
import com.sytatro.sarcinamea.data.authenticator.TokenAuthenticator_Factory;
import com.sytatro.sarcinamea.data.interceptors.DefaultInterceptor;
import com.sytatro.sarcinamea.data.interceptors.DefaultInterceptor_Factory;
import com.sytatro.sarcinamea.data.interceptors.IdentityInterceptor;
import com.sytatro.sarcinamea.data.interceptors.IdentityInterceptor_Factory;
import com.sytatro.sarcinamea.data.interceptors.PublicDataInterceptor;
import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.data.remote.ApiService;
import com.sytatro.sarcinamea.data.remote.CaptchaService;
import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;
import com.sytatro.sarcinamea.data.remote.IdentityService;
import com.sytatro.sarcinamea.data.remote.PublicDataApiService;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository_Factory;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository;
import com.sytatro.sarcinamea.data.repositories.ToolItemRepository_Factory;
import com.sytatro.sarcinamea.data.repositories.UserRepository;
import com.sytatro.sarcinamea.data.repositories.UserRepository_Factory;
import com.sytatro.sarcinamea.data.repositories.WeightRepository;
import com.sytatro.sarcinamea.data.repositories.WeightRepository_Factory;
import com.sytatro.sarcinamea.injection.module.ApiModule;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideApiServiceHolderFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideAppIdFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideAppSecretFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideCaptchaServiceFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideDefaultApiFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvideIdentityApiFactory;
import com.sytatro.sarcinamea.injection.module.ApiModule_ProvidePublicDataApiFactory;
import com.sytatro.sarcinamea.injection.module.AppModule;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideApplicationFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideContextFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideDatabaseFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideDecimalFormatFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvidePickSetupFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideRequestDateFormatFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideResponseDateFormatFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideSecureSharedPreferencesFactory;
import com.sytatro.sarcinamea.injection.module.AppModule_ProvideSharedPreferenceFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideCaptchaRetrofitFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideChuckerInterceptorFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideDefaultOkHttpClientFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideDefaultRetrofitFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideGsonFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideIdentityOkHttpClientFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideIdentityRetrofitFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvidePublicDataGlideHeadersFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvidePublicDataInterceptorFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvidePublicDataOkHttpClientFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvidePublicDataRetrofitFactory;
import com.sytatro.sarcinamea.injection.module.NetworkModule_ProvideStethoInterceptorFactory;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.PreferencesHelper_Factory;
import com.sytatro.sarcinamea.util.UpdateHelper;
import com.sytatro.sarcinamea.util.UpdateHelper_Factory;
import com.sytatro.sarcinamea.util.WeightHelper;
import com.sytatro.sarcinamea.util.WeightHelper_Factory;
import com.vansuita.pickimage.bundle.PickSetup;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.text.DecimalFormat;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Providers wrapped with DoubleCheck.provider cache their first result. The unwrapped ones call
 * their factory again on every get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Not cached, so every context() call and every dependent factory reaches AppModule's context
   * method again.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<StethoInterceptor> provideStethoInterceptorProvider;

  private Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

  /**
   * Two SharedPreferences bindings of the same type, told apart only by the module method that
   * feeds each. PreferencesHelper receives both, the plain one first and the secure one second.
   */
  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  private Provider<SharedPreferences> provideSecureSharedPreferencesProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * App id and secret are both plain String bindings, so their argument positions in the factories
   * below decide which is which.
   */
  private Provider<String> provideAppIdProvider;

  private Provider<String> provideAppSecretProvider;

  private Provider<DefaultInterceptor> defaultInterceptorProvider;

  /**
   * A single cached holder instance, shared by the token authenticator and the identity API
   * provider.
   */
  private Provider<IdentityApiHolder> provideApiServiceHolderProvider;

  private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  private Provider<OkHttpClient> provideDefaultOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideDefaultRetrofitProvider;

  private Provider<ApiService> provideDefaultApiProvider;

  private Provider<IdentityInterceptor> identityInterceptorProvider;

  private Provider<OkHttpClient> provideIdentityOkHttpClientProvider;

  private Provider<Retrofit> provideIdentityRetrofitProvider;

  private Provider<IdentityService> provideIdentityApiProvider;

  private Provider<PublicDataInterceptor> providePublicDataInterceptorProvider;

  private Provider<OkHttpClient> providePublicDataOkHttpClientProvider;

  private Provider<Retrofit> providePublicDataRetrofitProvider;

  private Provider<PublicDataApiService> providePublicDataApiProvider;

  private Provider<Retrofit> provideCaptchaRetrofitProvider;

  private Provider<CaptchaService> provideCaptchaServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<UpdateHelper> updateHelperProvider;

  private Provider<LazyHeaders> providePublicDataGlideHeadersProvider;

  private Provider<DateFormat> provideResponseDateFormatProvider;

  private Provider<SarcinaMeaDatabase> provideDatabaseProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ToolItemRepository> toolItemRepositoryProvider;

  private Provider<WeightRepository> weightRepositoryProvider;

  private Provider<DiaryRepository> diaryRepositoryProvider;

  private Provider<PickSetup> providePickSetupProvider;

  private Provider<DateFormat> provideRequestDateFormatProvider;

  private Provider<DecimalFormat> provideDecimalFormatProvider;

  private Provider<WeightHelper> weightHelperProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the required
   * modules.
   */
  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields handed to it at create time, so
   * a field must be assigned before any line that passes it on. A line moved above its
   * dependencies would capture a null provider and fail on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Context and Application are left unwrapped, so AppModule's methods run on each get();
    // whether they return the same object is up to the module.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(builder.appModule);

    // The logging, Stetho and Chucker interceptors are cached once and handed to the default,
    // identity and public-data clients alike, so all three clients hold the same instances.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkModule));

    this.provideStethoInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideStethoInterceptorFactory.create(builder.networkModule));

    this.provideChuckerInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideChuckerInterceptorFactory.create(builder.networkModule));

    // Both preference stores are derived from the context provider and cached, so each is obtained
    // at most once per component.
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferenceFactory.create(
                builder.appModule, provideContextProvider));

    this.provideSecureSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSecureSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    // Cached and passed on to the default interceptor, the identity interceptor, the authenticator
    // and every repository, making it the one shared preferences helper in this graph.
    this.preferencesHelperProvider =
        DoubleCheck.provider(
            PreferencesHelper_Factory.create(
                provideSharedPreferenceProvider, provideSecureSharedPreferencesProvider));

    this.provideAppIdProvider =
        DoubleCheck.provider(ApiModule_ProvideAppIdFactory.create(builder.apiModule));

    this.provideAppSecretProvider =
        DoubleCheck.provider(ApiModule_ProvideAppSecretFactory.create(builder.apiModule));

    // Unscoped, but its only consumer here is the cached default client, so it is requested once
    // per component.
    this.defaultInterceptorProvider =
        DefaultInterceptor_Factory.create(
            preferencesHelperProvider, provideAppIdProvider, provideAppSecretProvider);

    this.provideApiServiceHolderProvider =
        DoubleCheck.provider(ApiModule_ProvideApiServiceHolderFactory.create(builder.apiModule));

    // Unscoped like the default interceptor. It takes the shared holder, the preferences helper,
    // the app id and the secret, and feeds only the default client.
    this.tokenAuthenticatorProvider =
        TokenAuthenticator_Factory.create(
            provideApiServiceHolderProvider,
            preferencesHelperProvider,
            provideAppIdProvider,
            provideAppSecretProvider);

    // The default client alone receives DefaultInterceptor and TokenAuthenticator; the identity
    // and public-data clients below get neither.
    this.provideDefaultOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDefaultOkHttpClientFactory.create(
                builder.networkModule,
                provideHttpLoggingInterceptorProvider,
                provideStethoInterceptorProvider,
                provideChuckerInterceptorProvider,
                defaultInterceptorProvider,
                tokenAuthenticatorProvider));

    // One cached Gson instance is passed to all four Retrofit providers below.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    this.provideDefaultRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDefaultRetrofitFactory.create(
                builder.networkModule, provideDefaultOkHttpClientProvider, provideGsonProvider));

    // ApiService is derived from the default Retrofit, which is itself built from the default
    // client.
    this.provideDefaultApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideDefaultApiFactory.create(
                builder.apiModule, provideDefaultRetrofitProvider));

    // IdentityInterceptor depends only on the preferences helper, not on the app id or secret.
    this.identityInterceptorProvider = IdentityInterceptor_Factory.create(preferencesHelperProvider);

    // The identity client has no authenticator, and only its fourth interceptor differs from the
    // public-data client's arguments.
    this.provideIdentityOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideIdentityOkHttpClientFactory.create(
                builder.networkModule,
                provideHttpLoggingInterceptorProvider,
                provideStethoInterceptorProvider,
                provideChuckerInterceptorProvider,
                identityInterceptorProvider));

    this.provideIdentityRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideIdentityRetrofitFactory.create(
                builder.networkModule, provideIdentityOkHttpClientProvider, provideGsonProvider));

    // The identity API receives the same holder instance the token authenticator was given, so
    // both work with one object.
    this.provideIdentityApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideIdentityApiFactory.create(
                builder.apiModule,
                provideIdentityRetrofitProvider,
                provideApiServiceHolderProvider));

    // The public-data interceptor needs nothing but the network module.
    this.providePublicDataInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePublicDataInterceptorFactory.create(builder.networkModule));

    this.providePublicDataOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePublicDataOkHttpClientFactory.create(
                builder.networkModule,
                provideHttpLoggingInterceptorProvider,
                provideStethoInterceptorProvider,
                provideChuckerInterceptorProvider,
                providePublicDataInterceptorProvider));

    this.providePublicDataRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePublicDataRetrofitFactory.create(
                builder.networkModule, providePublicDataOkHttpClientProvider, provideGsonProvider));

    this.providePublicDataApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePublicDataApiFactory.create(
                builder.apiModule, providePublicDataRetrofitProvider));

    // The captcha Retrofit is built from the public-data client rather than a client of its own.
    this.provideCaptchaRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideCaptchaRetrofitFactory.create(
                builder.networkModule, providePublicDataOkHttpClientProvider, provideGsonProvider));

    this.provideCaptchaServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideCaptchaServiceFactory.create(
                builder.apiModule, provideCaptchaRetrofitProvider));

    // DataManager is where the four API services meet: default, identity, public data and captcha.
    // Its inputs come from the whole network chain above.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideDefaultApiProvider,
                provideIdentityApiProvider,
                providePublicDataApiProvider,
                provideCaptchaServiceProvider));

    // UpdateHelper takes the Application binding, not the qualified context.
    this.updateHelperProvider =
        DoubleCheck.provider(UpdateHelper_Factory.create(provideApplicationProvider));

    this.providePublicDataGlideHeadersProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidePublicDataGlideHeadersFactory.create(builder.networkModule));

    // The response date format is wired here, ahead of the request format, because UserRepository
    // below captures it. The request format feeds no other binding in this graph, only its
    // accessor.
    this.provideResponseDateFormatProvider =
        DoubleCheck.provider(AppModule_ProvideResponseDateFormatFactory.create(builder.appModule));

    // The database comes from AppModule alone, without the context provider, and is cached so
    // every repository gets the same instance.
    this.provideDatabaseProvider =
        DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(builder.appModule));

    // UserRepository is the only repository that also needs a date format; the other three take
    // just the preferences helper and the database.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                provideResponseDateFormatProvider, preferencesHelperProvider, provideDatabaseProvider));

    this.toolItemRepositoryProvider =
        DoubleCheck.provider(
            ToolItemRepository_Factory.create(preferencesHelperProvider, provideDatabaseProvider));

    this.weightRepositoryProvider =
        DoubleCheck.provider(
            WeightRepository_Factory.create(preferencesHelperProvider, provideDatabaseProvider));

    this.diaryRepositoryProvider =
        DoubleCheck.provider(
            DiaryRepository_Factory.create(preferencesHelperProvider, provideDatabaseProvider));

    // PickSetup, the request date format and the decimal format are wired late. Among them, only
    // the decimal format feeds another binding.
    this.providePickSetupProvider =
        DoubleCheck.provider(AppModule_ProvidePickSetupFactory.create(builder.appModule));

    this.provideRequestDateFormatProvider =
        DoubleCheck.provider(AppModule_ProvideRequestDateFormatFactory.create(builder.appModule));

    this.provideDecimalFormatProvider =
        DoubleCheck.provider(AppModule_ProvideDecimalFormatFactory.create(builder.appModule));

    // WeightHelper must come after the decimal format provider it captures.
    this.weightHelperProvider =
        DoubleCheck.provider(
            WeightHelper_Factory.create(provideContextProvider, provideDecimalFormatProvider));
  }

  /**
   * The accessors below only call get(). Cached bindings return the same instance on every call,
   * while context() and application() go back to AppModule each time.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  /**
   * Named apiManager, but returns the cached DataManager that bundles all four API services.
   */
  @Override
  public DataManager apiManager() {
    return dataManagerProvider.get();
  }

  @Override
  public PreferencesHelper preferenceHelper() {
    return preferencesHelperProvider.get();
  }

  @Override
  public UpdateHelper updateHelper() {
    return updateHelperProvider.get();
  }

  /**
   * Serves the public-data Glide headers binding.
   */
  @Override
  public LazyHeaders lazyHeaders() {
    return providePublicDataGlideHeadersProvider.get();
  }

  @Override
  public UserRepository userRepo() {
    return userRepositoryProvider.get();
  }

  @Override
  public ToolItemRepository toolItemRepo() {
    return toolItemRepositoryProvider.get();
  }

  @Override
  public WeightRepository weightRepo() {
    return weightRepositoryProvider.get();
  }

  @Override
  public DiaryRepository diaryRepo() {
    return diaryRepositoryProvider.get();
  }

  @Override
  public PickSetup pickSetup() {
    return providePickSetupProvider.get();
  }

  @Override
  public DateFormat requestDateFormat() {
    return provideRequestDateFormatProvider.get();
  }

  @Override
  public DateFormat responseDateFormat() {
    return provideResponseDateFormatProvider.get();
  }

  @Override
  public DecimalFormat decimalFormat() {
    return provideDecimalFormatProvider.get();
  }

  @Override
  public WeightHelper weightHelper() {
    return weightHelperProvider.get();
  }

  /**
   * Holds the modules until build(). Setters may be called in any order or repeated, and the last
   * value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private NetworkModule networkModule;

    private Builder() {  
    }

    /**
     * AppModule and NetworkModule have no default, so build() throws IllegalStateException naming
     * whichever one is missing. ApiModule is created with its no-argument constructor when left
     * unset.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument throws at once from checkNotNull, instead of failing later at build() or at
     * the first get().
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {  
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
