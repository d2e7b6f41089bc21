/*
 * Builds ArticleAdapter instances for Dagger. Each get() call fetches a LazyHeaders from its
 * provider, constructs a fresh adapter with it, then runs the members injector over that adapter
 * before returning it. The static create method is a shorthand for the constructor.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import com.bumptech.glide.load.model.LazyHeaders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleAdapter_Factory implements Factory<ArticleAdapter> {
  private final MembersInjector<ArticleAdapter> articleAdapterMembersInjector;

  private final Provider<LazyHeaders> lazyHeadersProvider;

  public ArticleAdapter_Factory(
      MembersInjector<ArticleAdapter> articleAdapterMembersInjector,
      Provider<LazyHeaders> lazyHeadersProvider) {
    this.articleAdapterMembersInjector = articleAdapterMembersInjector;
    this.lazyHeadersProvider = lazyHeadersProvider;
  }

  @Override
  public ArticleAdapter get() {
    // Constructor injection comes first and member injection second, so the adapter exists before
    // any injected fields are set; a new adapter is made on every call rather than cached here.
    return MembersInjectors.injectMembers(
        articleAdapterMembersInjector, new ArticleAdapter(lazyHeadersProvider.get()));
  }

  public static Factory<ArticleAdapter> create(
      MembersInjector<ArticleAdapter> articleAdapterMembersInjector,
      Provider<LazyHeaders> lazyHeadersProvider) {
    return new ArticleAdapter_Factory(articleAdapterMembersInjector, lazyHeadersProvider);
  }
}
