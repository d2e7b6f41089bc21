/*
 * Builds WeightRepository instances for Dagger from two providers. Each get() call asks both
 * providers for values and creates a new repository, so the factory itself never caches an
 * instance.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightRepository_Factory implements Factory<WeightRepository> {
  private final Provider<PreferencesHelper> preferenceHelperProvider;

  private final Provider<SarcinaMeaDatabase> databaseProvider;

  public WeightRepository_Factory(
      Provider<PreferencesHelper> preferenceHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The arguments follow the repository constructor's order: the preferences helper first, then
   * the database.
   */
  @Override
  public WeightRepository get() {
    return new WeightRepository(preferenceHelperProvider.get(), databaseProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<WeightRepository> create(
      Provider<PreferencesHelper> preferenceHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    return new WeightRepository_Factory(preferenceHelperProvider, databaseProvider);
  }
}
