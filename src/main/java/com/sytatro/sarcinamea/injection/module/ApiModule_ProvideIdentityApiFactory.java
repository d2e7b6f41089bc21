/*
 * Builds IdentityService for injection from two providers, a Retrofit and the shared
 * IdentityApiHolder, passed to ApiModule.provideIdentityApi. That module method also stores the
 * new service in the holder, so a get() call changes the holder's state as well as returning a
 * service. The static proxy takes both arguments directly for callers without providers.
 */
package com.sytatro.sarcinamea.injection.module;

import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;
import com.sytatro.sarcinamea.data.remote.IdentityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideIdentityApiFactory
    implements Factory<IdentityService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Must yield the same holder other classes receive, otherwise the service set by
   * provideIdentityApi lands in a holder nobody reads.
   */
  private final Provider<IdentityApiHolder> identityApiHolderProvider;

  public ApiModule_ProvideIdentityApiFactory(
      ApiModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<IdentityApiHolder> identityApiHolderProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.identityApiHolderProvider = identityApiHolderProvider;
  }

  @Override
  public IdentityService get() {
    // Arguments are evaluated left to right, so the Retrofit is fetched before the holder. The
    // holder is updated inside the module call before the null check runs.
    return Preconditions.checkNotNull(
        module.provideIdentityApi(retrofitProvider.get(), identityApiHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentityService> create(
      ApiModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<IdentityApiHolder> identityApiHolderProvider) {
    return new ApiModule_ProvideIdentityApiFactory(
        module, retrofitProvider, identityApiHolderProvider);
  }

  /** Proxies {@link ApiModule#provideIdentityApi(Retrofit, IdentityApiHolder)}. */
  public static IdentityService proxyProvideIdentityApi(
      ApiModule instance, Retrofit retrofit, IdentityApiHolder identityApiHolder) {
    return instance.provideIdentityApi(retrofit, identityApiHolder);
  }
}
