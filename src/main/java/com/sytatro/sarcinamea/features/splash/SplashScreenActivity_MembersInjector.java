/*
 * Dagger members injector that fills the splash activity's injected fields from providers.
 * injectMembers sets all of them at once, including the UpdateHelper field inherited from
 * BaseActivity. The static inject methods each set one field and leave the rest untouched.
 */
package com.sytatro.sarcinamea.features.splash;

import com.sytatro.sarcinamea.features.base.BaseActivity;
import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ForceUpdatePresenter> forceUpdatePresenterProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ForceUpdatePresenter> forceUpdatePresenterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.forceUpdatePresenterProvider = forceUpdatePresenterProvider;
  }

  /**
   * Static form of the constructor, returning the injector under its MembersInjector interface.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ForceUpdatePresenter> forceUpdatePresenterProvider) {
    return new SplashScreenActivity_MembersInjector(updateHelperProvider, preferencesHelperProvider, forceUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Rejects a null activity before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    ((BaseActivity) instance).updateHelper = updateHelperProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.forceUpdatePresenter = forceUpdatePresenterProvider.get();
    // SplashScreenActivity declares its own updateHelper, which hides the BaseActivity field, so
    // both fields are assigned; the cast above reaches the inherited one. Each assignment makes a
    // separate get() call, so whether the two fields share one object depends on the provider's
    // scope.
    instance.updateHelper = updateHelperProvider.get();
  }

  /**
   * Sets only the preferences field and leaves the presenter and helper fields as they are.
   */
  public static void injectPreferencesHelper(SplashScreenActivity instance,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectForceUpdatePresenter(SplashScreenActivity instance,
      Provider<ForceUpdatePresenter> forceUpdatePresenterProvider) {
    instance.forceUpdatePresenter = forceUpdatePresenterProvider.get();
  }

  public static void injectUpdateHelper(SplashScreenActivity instance,
      Provider<UpdateHelper> updateHelperProvider) {
    instance.updateHelper = updateHelperProvider.get();
  }
}
