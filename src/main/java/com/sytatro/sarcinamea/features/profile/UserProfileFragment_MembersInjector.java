/*
 * Fills UserProfileFragment's injected fields from Dagger providers. create and the constructor
 * store one Provider per dependency, and injectMembers first sets the base fragment's update
 * helper through BaseFragment_MembersInjector, then calls get on each provider and assigns the
 * result to the matching field. The static inject methods do the same for one field at a time. A
 * null fragment is rejected with a NullPointerException before any field is touched.
 */
package com.sytatro.sarcinamea.features.profile;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;
import com.vansuita.pickimage.bundle.PickSetup;

import dagger.MembersInjector;

import java.text.DateFormat;
import java.text.DecimalFormat;

import javax.inject.Provider;

/**
 * Both DateFormat providers share a type and are told apart only by their position in the
 * constructor and create, so swapping those arguments silently swaps dateFormat and
 * dateFormatResponse.
 */
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<PickSetup> pickSetupProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<DateFormat> dateFormatResponseProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  public UserProfileFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<PickSetup> pickSetupProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> dateFormatResponseProvider,
      Provider<DecimalFormat> decimalFormatProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.profilePresenterProvider = profilePresenterProvider;
    this.pickSetupProvider = pickSetupProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.dateFormatResponseProvider = dateFormatResponseProvider;
    this.decimalFormatProvider = decimalFormatProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ProfilePresenter> profilePresenterProvider,
      Provider<PickSetup> pickSetupProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> dateFormatResponseProvider,
      Provider<DecimalFormat> decimalFormatProvider) {
    return new UserProfileFragment_MembersInjector(
        updateHelperProvider,
        profilePresenterProvider,
        pickSetupProvider,
        dateFormatProvider,
        dateFormatResponseProvider,
        decimalFormatProvider);
  }

  /**
   * get is called once per field on every injection; whether that yields a new object or a shared
   * one is decided by the bindings behind each provider.
   */
  @Override
  public void injectMembers(UserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's dependency is set before the subclass fields, through the base injector
    // rather than a direct field write.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.profilePresenter = profilePresenterProvider.get();
    instance.pickSetup = pickSetupProvider.get();
    instance.dateFormat = dateFormatProvider.get();
    instance.dateFormatResponse = dateFormatResponseProvider.get();
    instance.decimalFormat = decimalFormatProvider.get();
  }

  public static void injectProfilePresenter(
      UserProfileFragment instance, Provider<ProfilePresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectPickSetup(
      UserProfileFragment instance, Provider<PickSetup> pickSetupProvider) {
    instance.pickSetup = pickSetupProvider.get();
  }

  public static void injectDateFormat(
      UserProfileFragment instance, Provider<DateFormat> dateFormatProvider) {
    instance.dateFormat = dateFormatProvider.get();
  }

  public static void injectDateFormatResponse(
      UserProfileFragment instance, Provider<DateFormat> dateFormatResponseProvider) {
    instance.dateFormatResponse = dateFormatResponseProvider.get();
  }

  public static void injectDecimalFormat(
      UserProfileFragment instance, Provider<DecimalFormat> decimalFormatProvider) {
    instance.decimalFormat = decimalFormatProvider.get();
  }
}
