/*
 * Builds ToolItemRepository instances for Dagger from two providers. Each get() call asks both
 * providers for values and creates a new repository, so the factory itself never caches an
 * instance.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolItemRepository_Factory implements Factory<ToolItemRepository> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SarcinaMeaDatabase> databaseProvider;

  public ToolItemRepository_Factory(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The arguments follow the repository constructor's order: the preferences helper first, then
   * the database.
   */
  @Override
  public ToolItemRepository get() {
    return new ToolItemRepository(preferencesHelperProvider.get(), databaseProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<ToolItemRepository> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    return new ToolItemRepository_Factory(preferencesHelperProvider, databaseProvider);
  }
}
