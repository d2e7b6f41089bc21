/*
 * Builds UserRepository instances for Dagger from three providers: a date format, the preferences
 * helper and the database. Each get() call asks every provider for a value and creates a new
 * repository, so the factory itself never caches an instance.
 */
package com.sytatro.sarcinamea.data.repositories;

import com.sytatro.sarcinamea.data.persistance.SarcinaMeaDatabase;
import com.sytatro.sarcinamea.util.PreferencesHelper;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<SarcinaMeaDatabase> databaseProvider;

  public UserRepository_Factory(
      Provider<DateFormat> dateFormatProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    this.dateFormatProvider = dateFormatProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The arguments follow the repository constructor's order: the date format, then the preferences
   * helper, then the database.
   */
  @Override
  public UserRepository get() {
    return new UserRepository(
        dateFormatProvider.get(), preferencesHelperProvider.get(), databaseProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the factory typed as Factory and keeps
   * the same order of providers.
   */
  public static Factory<UserRepository> create(
      Provider<DateFormat> dateFormatProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<SarcinaMeaDatabase> databaseProvider) {
    return new UserRepository_Factory(dateFormatProvider, preferencesHelperProvider, databaseProvider);
  }
}
