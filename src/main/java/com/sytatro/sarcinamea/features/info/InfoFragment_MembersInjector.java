/*
 * Fills the injected fields of an InfoFragment from three providers: the base fragment's
 * UpdateHelper through BaseFragment_MembersInjector, then the category adapter and the presenter.
 * The constructor and create only store the providers; nothing is fetched until injectMembers
 * runs, and each run calls get() on every provider again. The two static helpers each set a single
 * field from the provider they are given.
 */
package com.sytatro.sarcinamea.features.info;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.common.CategoryAdapter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  private final Provider<InfoPresenter> infoPresenterProvider;

  public InfoFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<InfoPresenter> infoPresenterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
    this.infoPresenterProvider = infoPresenterProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<CategoryAdapter> categoryAdapterProvider,
      Provider<InfoPresenter> infoPresenterProvider) {
    return new InfoFragment_MembersInjector(
        updateHelperProvider, categoryAdapterProvider, infoPresenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // A null fragment fails at once with a clear message instead of a later null dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then this class's own two fields.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    instance.categoryAdapter = categoryAdapterProvider.get();
    instance.infoPresenter = infoPresenterProvider.get();
  }

  public static void injectCategoryAdapter(
      InfoFragment instance, Provider<CategoryAdapter> categoryAdapterProvider) {
    instance.categoryAdapter = categoryAdapterProvider.get();
  }

  public static void injectInfoPresenter(
      InfoFragment instance, Provider<InfoPresenter> infoPresenterProvider) {
    instance.infoPresenter = infoPresenterProvider.get();
  }
}
