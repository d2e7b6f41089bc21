/*
 * Builds DiaryPresenter instances for Dagger. get() constructs a presenter from the DataManager
 * and DiaryRepository supplied by the two providers. It then passes that presenter through the
 * members injector, so field injection runs after construction. create() is the static entry point
 * that wires the three dependencies into a new factory.
 */
package com.sytatro.sarcinamea.features.diary;

import com.sytatro.sarcinamea.data.DataManager;
import com.sytatro.sarcinamea.data.repositories.DiaryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiaryPresenter_Factory implements Factory<DiaryPresenter> {
  private final MembersInjector<DiaryPresenter> diaryPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DiaryRepository> diaryRepositoryProvider;

  public DiaryPresenter_Factory(
      MembersInjector<DiaryPresenter> diaryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<DiaryRepository> diaryRepositoryProvider) {
    this.diaryPresenterMembersInjector = diaryPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
  }

  /**
   * Each call asks both providers afresh, so whether presenters share dependencies depends on how
   * those providers are scoped. The object returned is the one the members injector has filled.
   */
  @Override
  public DiaryPresenter get() {
    return MembersInjectors.injectMembers(
        diaryPresenterMembersInjector,
        new DiaryPresenter(dataManagerProvider.get(), diaryRepositoryProvider.get()));
  }

  public static Factory<DiaryPresenter> create(
      MembersInjector<DiaryPresenter> diaryPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<DiaryRepository> diaryRepositoryProvider) {
    return new DiaryPresenter_Factory(
        diaryPresenterMembersInjector, dataManagerProvider, diaryRepositoryProvider);
  }
}
