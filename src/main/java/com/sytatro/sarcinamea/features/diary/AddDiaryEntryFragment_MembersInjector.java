/*
 * Fills the fragment's injected fields from the providers passed to its constructor. injectMembers
 * first lets BaseFragment_MembersInjector set the update helper, then takes one value from each of
 * the four providers for the two date formatters, the presenter and the progress dialog. Each
 * static inject method sets exactly one of those fields from its provider. create is a static
 * shortcut for the constructor.
 */
package com.sytatro.sarcinamea.features.diary;

import android.app.ProgressDialog;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.text.DateFormat;

import javax.inject.Provider;

public final class AddDiaryEntryFragment_MembersInjector implements MembersInjector<AddDiaryEntryFragment> {
  /**
   * The providers are kept unchanged and asked for a value again on every injectMembers call.
   */
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<DateFormat> dateFormatResponseProvider;

  private final Provider<DateFormat> dateFormatRequestProvider;

  private final Provider<AddDiaryEntryPresenter> presenterProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public AddDiaryEntryFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DateFormat> dateFormatResponseProvider,
      Provider<DateFormat> dateFormatRequestProvider,
      Provider<AddDiaryEntryPresenter> presenterProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.dateFormatResponseProvider = dateFormatResponseProvider;
    this.dateFormatRequestProvider = dateFormatRequestProvider;
    this.presenterProvider = presenterProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<AddDiaryEntryFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DateFormat> dateFormatResponseProvider,
      Provider<DateFormat> dateFormatRequestProvider,
      Provider<AddDiaryEntryPresenter> presenterProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new AddDiaryEntryFragment_MembersInjector(
        updateHelperProvider,
        dateFormatResponseProvider,
        dateFormatRequestProvider,
        presenterProvider,
        progressDialogProvider);
  }

  @Override
  public void injectMembers(AddDiaryEntryFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set first, then this class's own fields.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.dateFormatResponse = dateFormatResponseProvider.get();
    instance.dateFormatRequest = dateFormatRequestProvider.get();
    instance.presenter = presenterProvider.get();
    instance.progressDialog = progressDialogProvider.get();
  }

  /**
   * Each static method below sets a single field, so a caller can inject fields one at a time
   * without building an injector.
   */
  public static void injectDateFormatResponse(
      AddDiaryEntryFragment instance, Provider<DateFormat> dateFormatResponseProvider) {
    instance.dateFormatResponse = dateFormatResponseProvider.get();
  }

  public static void injectDateFormatRequest(
      AddDiaryEntryFragment instance, Provider<DateFormat> dateFormatRequestProvider) {
    instance.dateFormatRequest = dateFormatRequestProvider.get();
  }

  public static void injectPresenter(
      AddDiaryEntryFragment instance, Provider<AddDiaryEntryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectProgressDialog(
      AddDiaryEntryFragment instance, Provider<ProgressDialog> progressDialogProvider) {
    instance.progressDialog = progressDialogProvider.get();
  }
}
