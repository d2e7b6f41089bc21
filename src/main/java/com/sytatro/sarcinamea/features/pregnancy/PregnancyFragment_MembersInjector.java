/*
 * Fills the injected fields of PregnancyFragment. injectMembers rejects a null fragment, sets the
 * base class's update helper through the base injector, then assigns an article adapter and a
 * pregnancy presenter fetched from their providers. The static injectArticleAdapter and
 * injectPregnancyPresenter helpers set one field each, following the same pattern as the base
 * injector's injectUpdateHelper used above. Each call asks the provider again rather than keeping
 * an earlier instance.
 */
package com.sytatro.sarcinamea.features.pregnancy;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PregnancyFragment_MembersInjector implements MembersInjector<PregnancyFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<ArticleAdapter> articleAdapterProvider;

  private final Provider<PregnancyPresenter> pregnancyPresenterProvider;

  public PregnancyFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<PregnancyPresenter> pregnancyPresenterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.articleAdapterProvider = articleAdapterProvider;
    this.pregnancyPresenterProvider = pregnancyPresenterProvider;
  }

  public static MembersInjector<PregnancyFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<ArticleAdapter> articleAdapterProvider,
      Provider<PregnancyPresenter> pregnancyPresenterProvider) {
    return new PregnancyFragment_MembersInjector(
        updateHelperProvider, articleAdapterProvider, pregnancyPresenterProvider);
  }

  @Override
  public void injectMembers(PregnancyFragment instance) {
    // A null fragment is rejected with a clear message before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.articleAdapter = articleAdapterProvider.get();
    instance.pregnancyPresenter = pregnancyPresenterProvider.get();
  }

  public static void injectArticleAdapter(
      PregnancyFragment instance, Provider<ArticleAdapter> articleAdapterProvider) {
    instance.articleAdapter = articleAdapterProvider.get();
  }

  public static void injectPregnancyPresenter(
      PregnancyFragment instance, Provider<PregnancyPresenter> pregnancyPresenterProvider) {
    instance.pregnancyPresenter = pregnancyPresenterProvider.get();
  }
}
