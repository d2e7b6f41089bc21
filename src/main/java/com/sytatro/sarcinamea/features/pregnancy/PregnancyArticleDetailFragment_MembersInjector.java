/*
 * Fills the injected fields of the article detail fragment. injectMembers rejects a null fragment,
 * sets the update helper through the base fragment injector, then pulls a detail presenter, an
 * article adapter and lazy headers from their providers and assigns them to the fragment's fields.
 * Each call asks every provider afresh, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.detail.DetailPresenter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PregnancyArticleDetailFragment_MembersInjector
    implements MembersInjector<PregnancyArticleDetailFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<DetailPresenter> detailPresenterProvider;

  private final Provider<ArticleAdapter> articleAdapterProvider;

  private final Provider<LazyHeaders> lazyHeadersProvider;

  public PregnancyArticleDetailFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DetailPresenter> detailPresenterProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<LazyHeaders> lazyHeadersProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.detailPresenterProvider = detailPresenterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.lazyHeadersProvider = lazyHeadersProvider;
  }

  public static MembersInjector<PregnancyArticleDetailFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DetailPresenter> detailPresenterProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<LazyHeaders> lazyHeadersProvider) {
    return new PregnancyArticleDetailFragment_MembersInjector(
        updateHelperProvider, detailPresenterProvider, articleAdapterProvider, lazyHeadersProvider);
  }

  @Override
  public void injectMembers(PregnancyArticleDetailFragment instance) {
    // Failing here gives a clear message instead of a NullPointerException from a field write
    // further down.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The base class field is set first, through the base injector's static helper, then this
    // class's fields.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.detailPresenter = detailPresenterProvider.get();
    instance.articleAdapter = articleAdapterProvider.get();
    instance.lazyHeaders = lazyHeadersProvider.get();
  }
}
