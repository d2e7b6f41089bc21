/*
 * Builds a CategoryAdapter for injection: each get call creates a new adapter with a LazyHeaders
 * taken from the provider at that moment, then runs the members injector on it before returning
 * it, so two get calls never return the same adapter.
 */
package com.sytatro.sarcinamea.features.common;

import com.bumptech.glide.load.model.LazyHeaders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryAdapter_Factory implements Factory<CategoryAdapter> {
  private final MembersInjector<CategoryAdapter> categoryAdapterMembersInjector;

  private final Provider<LazyHeaders> lazyHeadersProvider;

  public CategoryAdapter_Factory(
      MembersInjector<CategoryAdapter> categoryAdapterMembersInjector,
      Provider<LazyHeaders> lazyHeadersProvider) {
    this.categoryAdapterMembersInjector = categoryAdapterMembersInjector;
    this.lazyHeadersProvider = lazyHeadersProvider;
  }

  @Override
  public CategoryAdapter get() {
    return MembersInjectors.injectMembers(
        categoryAdapterMembersInjector, new CategoryAdapter(lazyHeadersProvider.get()));
  }

  /**
   * Static factory matching the constructor, taking the same two dependencies.
   */
  public static Factory<CategoryAdapter> create(
      MembersInjector<CategoryAdapter> categoryAdapterMembersInjector,
      Provider<LazyHeaders> lazyHeadersProvider) {
    return new CategoryAdapter_Factory(categoryAdapterMembersInjector, lazyHeadersProvider);
  }
}
