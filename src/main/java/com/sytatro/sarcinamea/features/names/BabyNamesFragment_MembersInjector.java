/*
 * Sets BabyNamesFragment's injected fields. It first sets the base class's updateHelper through
 * BaseFragment_MembersInjector's static helper, then sets namesPresenter, toolListAdapter and
 * nameListAdapter. Each value comes from its own provider, stored when the injector is built. Each
 * static inject* method sets one of those three fields alone.
 */
package com.sytatro.sarcinamea.features.names;

import com.sytatro.sarcinamea.features.base.BaseFragment_MembersInjector;
import com.sytatro.sarcinamea.features.shopping.ToolListAdapter;
import com.sytatro.sarcinamea.util.UpdateHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BabyNamesFragment_MembersInjector implements MembersInjector<BabyNamesFragment> {
  /**
   * Used only through BaseFragment_MembersInjector, because the updateHelper field belongs to the
   * base class.
   */
  private final Provider<UpdateHelper> updateHelperProvider;

  private final Provider<NamesPresenter> namesPresenterProvider;

  private final Provider<ToolListAdapter> toolListAdapterProvider;

  private final Provider<NameListAdapter> nameListAdapterProvider;

  public BabyNamesFragment_MembersInjector(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<NamesPresenter> namesPresenterProvider,
      Provider<ToolListAdapter> toolListAdapterProvider,
      Provider<NameListAdapter> nameListAdapterProvider) {
    this.updateHelperProvider = updateHelperProvider;
    this.namesPresenterProvider = namesPresenterProvider;
    this.toolListAdapterProvider = toolListAdapterProvider;
    this.nameListAdapterProvider = nameListAdapterProvider;
  }

  public static MembersInjector<BabyNamesFragment> create(
      Provider<UpdateHelper> updateHelperProvider,
      Provider<NamesPresenter> namesPresenterProvider,
      Provider<ToolListAdapter> toolListAdapterProvider,
      Provider<NameListAdapter> nameListAdapterProvider) {
    return new BabyNamesFragment_MembersInjector(
        updateHelperProvider, namesPresenterProvider, toolListAdapterProvider, nameListAdapterProvider);
  }

  @Override
  public void injectMembers(BabyNamesFragment instance) {
    // Throws with a clear message before any field, base or own, is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields first, then this fragment's own fields in declaration order.
    BaseFragment_MembersInjector.injectUpdateHelper(instance, updateHelperProvider);
    // Each get() runs at injection time. If nameListAdapterProvider is the unscoped
    // NameListAdapter_Factory, every fragment gets its own adapter, with its own list and click
    // subject.
    instance.namesPresenter = namesPresenterProvider.get();
    instance.toolListAdapter = toolListAdapterProvider.get();
    instance.nameListAdapter = nameListAdapterProvider.get();
  }

  public static void injectNamesPresenter(
      BabyNamesFragment instance, Provider<NamesPresenter> namesPresenterProvider) {
    instance.namesPresenter = namesPresenterProvider.get();
  }

  public static void injectToolListAdapter(
      BabyNamesFragment instance, Provider<ToolListAdapter> toolListAdapterProvider) {
    instance.toolListAdapter = toolListAdapterProvider.get();
  }

  public static void injectNameListAdapter(
      BabyNamesFragment instance, Provider<NameListAdapter> nameListAdapterProvider) {
    instance.nameListAdapter = nameListAdapterProvider.get();
  }
}
