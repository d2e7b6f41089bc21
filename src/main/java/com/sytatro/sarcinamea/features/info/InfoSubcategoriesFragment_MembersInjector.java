/*
 * Fills the four injected fields of an InfoSubcategoriesFragment: the UpdateHelper through
 * BaseFragment_MembersInjector, then the detail presenter, the article adapter and Glide's
 * LazyHeaders. The constructor and create only keep the providers, and each injectMembers call
 * asks every provider for a value again. Unlike the InfoFragment injector, it has no static
 * helpers that set a single field.
 */
package com.sytatro.sarcinamea.features.info;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.detail.DetailPresenter;
import com.sytatro.sarcinamea.features.pregnancy.ArticleAdapter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoSubcategoriesFragment_MembersInjector
    implements MembersInjector<InfoSubcategoriesFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<DetailPresenter> detailPresenterProvider;

  private final Provider<ArticleAdapter> articleAdapterProvider;

  private final Provider<LazyHeaders> lazyHeadersProvider;

  public InfoSubcategoriesFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DetailPresenter> detailPresenterProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<LazyHeaders> lazyHeadersProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.detailPresenterProvider = detailPresenterProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.lazyHeadersProvider = lazyHeadersProvider;
  }

  public static MembersInjector<InfoSubcategoriesFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<DetailPresenter> detailPresenterProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<LazyHeaders> lazyHeadersProvider) {
    return new InfoSubcategoriesFragment_MembersInjector(
        updateHelperProvider, detailPresenterProvider, articleAdapterProvider, lazyHeadersProvider);
  }

  @Override
  public void injectMembers(InfoSubcategoriesFragment instance) {
    // A null fragment throws at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the three fields the fragment inherits and uses for
    // its article list.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.detailPresenter = detailPresenterProvider.get();
    instance.articleAdapter = articleAdapterProvider.get();
    instance.lazyHeaders = lazyHeadersProvider.get();
  }
}
