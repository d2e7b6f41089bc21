/*
 * Fills MainActivity's injectable fields from five Dagger providers. The constructor or create()
 * stores the providers once. injectMembers then asks each provider for a value and writes it
 * straight into the activity's fields, so those fields cannot be private and the activity must
 * already exist. Each static inject* method sets one field from a given provider, for callers that
 * need only that field.
 */
package com.sytatro.sarcinamea.features.main;

import android.app.ProgressDialog;

import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.UpdateHelper;
import com.vansuita.pickimage.bundle.PickSetup;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider decides whether get() returns a shared or a new object; that depends on the
   * component that supplies it, not on this class.
   */
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<PickSetup> pickSetupProvider;

  public MainActivity_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PickSetup> pickSetupProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.progressDialogProvider = progressDialogProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.pickSetupProvider = pickSetupProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ProgressDialog> progressDialogProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<PickSetup> pickSetupProvider) {
    return new MainActivity_MembersInjector(updateHelperProvider, progressDialogProvider, preferencesHelperProvider, mainPresenterProvider, pickSetupProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Stops at once with a NullPointerException carrying this message, before any field is
    // written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields are set in this order: updateHelper, progressDialog, preferencesHelper,
    // mainPresenter, pickSetup. Each get() runs at injection time, so an unscoped provider yields
    // a fresh object for every activity injected.
    instance.updateHelper = updateHelperProvider.get();
    instance.progressDialog = progressDialogProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
    instance.pickSetup = pickSetupProvider.get();
  }

  public static void injectProgressDialog(MainActivity instance,
      Provider<ProgressDialog> progressDialogProvider) {
    instance.progressDialog = progressDialogProvider.get();
  }

  public static void injectPreferencesHelper(MainActivity instance,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectMainPresenter(MainActivity instance,
      Provider<MainPresenter> mainPresenterProvider) {
    instance.mainPresenter = mainPresenterProvider.get();
  }

  public static void injectPickSetup(MainActivity instance,
      Provider<PickSetup> pickSetupProvider) {
    instance.pickSetup = pickSetupProvider.get();
  }
}
