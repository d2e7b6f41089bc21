/*
 * Builds AddDiaryEntryPresenter instances. Each get call takes a repository from the provider,
 * passes it to the presenter constructor and then runs the members injector on the new presenter
 * before returning it. A new presenter is built on every call, and create is a static shortcut for
 * the constructor.
 */
package com.sytatro.sarcinamea.features.diary;

import com.sytatro.sarcinamea.data.repositories.DiaryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddDiaryEntryPresenter_Factory implements Factory<AddDiaryEntryPresenter> {
  private final MembersInjector<AddDiaryEntryPresenter> addDiaryEntryPresenterMembersInjector;

  private final Provider<DiaryRepository> diaryRepositoryProvider;

  public AddDiaryEntryPresenter_Factory(
      MembersInjector<AddDiaryEntryPresenter> addDiaryEntryPresenterMembersInjector,
      Provider<DiaryRepository> diaryRepositoryProvider) {
    this.addDiaryEntryPresenterMembersInjector = addDiaryEntryPresenterMembersInjector;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
  }

  @Override
  public AddDiaryEntryPresenter get() {
    // The constructor runs first and the members injector after it, so constructor code cannot
    // rely on fields set by the injector.
    return MembersInjectors.injectMembers(
        addDiaryEntryPresenterMembersInjector,
        new AddDiaryEntryPresenter(diaryRepositoryProvider.get()));
  }

  public static Factory<AddDiaryEntryPresenter> create(
      MembersInjector<AddDiaryEntryPresenter> addDiaryEntryPresenterMembersInjector,
      Provider<DiaryRepository> diaryRepositoryProvider) {
    return new AddDiaryEntryPresenter_Factory(
        addDiaryEntryPresenterMembersInjector, diaryRepositoryProvider);
  }
}
