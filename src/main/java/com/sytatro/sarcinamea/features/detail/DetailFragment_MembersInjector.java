/*
 * Fills the injected fields of DetailFragment from four providers. It first lets the base
 * fragment's injector set the update helper, then it sets the presenter, the article adapter and
 * the image headers. Each field receives the result of one get() on its provider, so whether
 * instances are shared depends on how each provider is scoped.
 */
package com.sytatro.sarcinamea.features.detail;

import com.bumptech.glide.load.model.LazyHeaders;
import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.pregnancy.ArticleAdapter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
    /**
     * Supplies the base-class field, which is set through BaseFragment_MembersInjector rather than
     * directly.
     */
    private final Provider<UpdateHelper> updateHelperProvider;

    private final Provider<DetailPresenter> detailPresenterProvider;

    private final Provider<ArticleAdapter> articleAdapterProvider;

    private final Provider<LazyHeaders> lazyHeadersProvider;

    public DetailFragment_MembersInjector(
            Provider<UpdateHelper> updateHelperProvider,
            Provider<DetailPresenter> detailPresenterProvider,
            Provider<ArticleAdapter> articleAdapterProvider,
            Provider<LazyHeaders> lazyHeadersProvider) {
        this.updateHelperProvider = updateHelperProvider;
        this.detailPresenterProvider = detailPresenterProvider;
        this.articleAdapterProvider = articleAdapterProvider;
        this.lazyHeadersProvider = lazyHeadersProvider;
    }

    /**
     * Static entry point that just forwards the four providers to the constructor.
     */
    public static MembersInjector<DetailFragment> create(
            Provider<UpdateHelper> updateHelperProvider,
            Provider<DetailPresenter> detailPresenterProvider,
            Provider<ArticleAdapter> articleAdapterProvider,
            Provider<LazyHeaders> lazyHeadersProvider) {
        return new DetailFragment_MembersInjector(
                updateHelperProvider,
                detailPresenterProvider,
                articleAdapterProvider,
                lazyHeadersProvider);
    }

    @Override
    public void injectMembers(DetailFragment instance) {
        // A null target is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
        // These three fields must be visible to this class, which is why DetailFragment does not
        // declare them private.
        instance.detailPresenter = detailPresenterProvider.get();
        instance.articleAdapter = articleAdapterProvider.get();
        instance.lazyHeaders = lazyHeadersProvider.get();
    }
}
