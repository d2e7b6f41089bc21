/*
 * Injects DiaryFragment's members. injectMembers first fills the base fragment's UpdateHelper
 * through BaseFragment_MembersInjector, then sets the presenter, adapter and date format from
 * their providers. Each call asks the providers again, so whether instances are shared depends on
 * how the providers are bound. Each static inject method sets one field from its provider.
 */
package com.sytatro.sarcinamea.features.diary;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.text.DateFormat;
import java.util.Objects;

import javax.inject.Provider;

public final class DiaryFragment_MembersInjector implements MembersInjector<DiaryFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<DiaryPresenter> presenterProvider;

  private final Provider<DiaryAdapter> adapterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  public DiaryFragment_MembersInjector(Provider<UpdateHelper> updateHelperProvider,
      Provider<DiaryPresenter> presenterProvider, Provider<DiaryAdapter> adapterProvider,
      Provider<DateFormat> dateFormatProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  public static MembersInjector<DiaryFragment> create(Provider<UpdateHelper> updateHelperProvider,
      Provider<DiaryPresenter> presenterProvider, Provider<DiaryAdapter> adapterProvider,
      Provider<DateFormat> dateFormatProvider) {
    return new DiaryFragment_MembersInjector(
        updateHelperProvider, presenterProvider, adapterProvider, dateFormatProvider);
  }

  @Override
  public void injectMembers(DiaryFragment instance) {
    // A null fragment fails here with this message before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Fields of the base class are injected before those of the subclass.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    // presenter, adapter and dateFormat are assigned directly, so in DiaryFragment they must not
    // be private.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.dateFormat = dateFormatProvider.get();
  }

  public static void injectPresenter(DiaryFragment instance,
      Provider<DiaryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(DiaryFragment instance,
      Provider<DiaryAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectDateFormat(DiaryFragment instance,
      Provider<DateFormat> dateFormatProvider) {
    instance.dateFormat = dateFormatProvider.get();
  }
}
