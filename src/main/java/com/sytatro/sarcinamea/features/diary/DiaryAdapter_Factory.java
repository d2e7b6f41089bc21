/*
 * Builds a DiaryAdapter from the LazyHeaders supplied by its provider and then runs the members
 * injector on the new adapter. Each get call makes a new adapter; create only wraps the two
 * inputs.
 */
package com.sytatro.sarcinamea.features.diary;

import com.bumptech.glide.load.model.LazyHeaders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiaryAdapter_Factory implements Factory<DiaryAdapter> {
  private final MembersInjector<DiaryAdapter> diaryAdapterMembersInjector;

  private final Provider<LazyHeaders> lazyHeadersProvider;

  public DiaryAdapter_Factory(MembersInjector<DiaryAdapter> diaryAdapterMembersInjector,
      Provider<LazyHeaders> lazyHeadersProvider) {
    this.diaryAdapterMembersInjector = diaryAdapterMembersInjector;
    this.lazyHeadersProvider = lazyHeadersProvider;
  }

  @Override
  public DiaryAdapter get() {
    // The constructor argument comes first, and member injection then runs on the finished
    // instance.
    return MembersInjectors.injectMembers(
        diaryAdapterMembersInjector, new DiaryAdapter(lazyHeadersProvider.get()));
  }

  public static Factory<DiaryAdapter> create(
      MembersInjector<DiaryAdapter> diaryAdapterMembersInjector,
      Provider<LazyHeaders> lazyHeadersProvider) {
    return new DiaryAdapter_Factory(diaryAdapterMembersInjector, lazyHeadersProvider);
  }
}
