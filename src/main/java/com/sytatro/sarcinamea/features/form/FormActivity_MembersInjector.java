/*
 * Fills the four injected fields of a FormActivity from Dagger providers. injectMembers sets all
 * four in one call, while each static helper sets a single field from one provider.
 */
package com.sytatro.sarcinamea.features.form;

import android.app.ProgressDialog;

import com.sytatro.sarcinamea.util.PreferencesHelper;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class FormActivity_MembersInjector implements MembersInjector<FormActivity> {
  /**
   * Each provider is asked for a value on every injection; whether that value is shared or new
   * depends on how the provider was bound.
   */
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FormPresenter> formPresenterProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public FormActivity_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FormPresenter> formPresenterProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.formPresenterProvider = formPresenterProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<FormActivity> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FormPresenter> formPresenterProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new FormActivity_MembersInjector(updateHelperProvider, preferencesHelperProvider, formPresenterProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(FormActivity instance) {
    // A null activity fails at once with a NullPointerException carrying this message, before any
    // provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // updateHelper is not declared in FormActivity itself, so this assignment reaches an inherited
    // field.
    instance.updateHelper = updateHelperProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.formPresenter = formPresenterProvider.get();
    instance.progressDialog = progressDialogProvider.get();
  }

  /**
   * Each static helper makes one provider call and does not check the instance for null.
   */
  public static void injectPreferencesHelper(FormActivity instance,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectFormPresenter(FormActivity instance,
      Provider<FormPresenter> formPresenterProvider) {
    instance.formPresenter = formPresenterProvider.get();
  }

  public static void injectProgressDialog(FormActivity instance,
      Provider<ProgressDialog> progressDialogProvider) {
    instance.progressDialog = progressDialogProvider.get();
  }
}
