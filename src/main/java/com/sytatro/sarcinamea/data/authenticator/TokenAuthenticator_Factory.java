/*
 * Dagger factory that builds a TokenAuthenticator from four providers: the identity API holder,
 * the preferences helper, then two String providers for the app id and the app secret, in
 * constructor order.
 */
package com.sytatro.sarcinamea.data.authenticator;

import com.sytatro.sarcinamea.data.remote.IdentityApiHolder;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<IdentityApiHolder> identityApiHolderProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  /**
   * Both String providers have the same type, so only their position tells them apart: the third
   * argument is the app id and the fourth is the app secret.
   */
  private final Provider<String> appIdProvider;
  private final Provider<String> appSecretProvider;

  public TokenAuthenticator_Factory(
      Provider<IdentityApiHolder> identityApiHolderProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<String> appIdProvider,
      Provider<String> appSecretProvider) {
    this.identityApiHolderProvider = identityApiHolderProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.appIdProvider = appIdProvider;
    this.appSecretProvider = appSecretProvider;
  }

  /**
   * Calls every provider on each call, so each get returns a new TokenAuthenticator built from
   * whatever values the providers hand back at that moment.
   */
  @Override
  public TokenAuthenticator get() {
    return new TokenAuthenticator(
        identityApiHolderProvider.get(),
        preferencesHelperProvider.get(),
        appIdProvider.get(),
        appSecretProvider.get());
  }

  public static Factory<TokenAuthenticator> create(
      Provider<IdentityApiHolder> identityApiHolderProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<String> appIdProvider,
      Provider<String> appSecretProvider) {
    return new TokenAuthenticator_Factory(identityApiHolderProvider, preferencesHelperProvider, appIdProvider, appSecretProvider);
  }
}
