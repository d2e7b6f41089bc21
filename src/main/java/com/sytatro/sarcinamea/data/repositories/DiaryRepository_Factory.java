/*
 * Builds DiaryRepository instances for Dagger from two providers. Each get() call asks both
 * providers for values and creates a new repository, so the factory itself never caches an
 * instance.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryRepository_Factory implements Factory<DiaryRepository> {
  private final Provider<PreferencesHelper> preferenceHelperProvider;

  private final Provider<SarcinaMeaDatabase> databaseProvider;

  public DiaryRepository_Factory(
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
  public DiaryRepository get() {
    return new DiaryRepository(preferenceHelperProvider.get(), databaseProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the factory typed as Factory.
   */
  public static Factory<DiaryRepository> create(
      Provider<PreferencesHelper> preferenceHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    return new DiaryRepository_Factory(preferenceHelperProvider, databaseProvider);
  }
}
