/*
 * Produces TeldeRiaSource: get() takes a DatabaseManager and calls
 * TeldeRiaModule2.provideTeldeRiaDao, which builds a TeldeRiaRepository over the "finder.81202"
 * database for MobileFeature.FEATURE_MENU.
 */
package app.di;

import javax.inject.Provider;

import app.facility.data.TeldeRiaSource;
import app.sync.DatabaseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeldeRiaDaoFactory implements Factory<TeldeRiaSource> {
  private final TeldeRiaModule2 module;

  private final Provider<DatabaseManager> dbManagerProvider;

  public TeldeRiaDaoFactory(
      TeldeRiaModule2 module, Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public TeldeRiaSource get() {
    // That module method is @Singleton, yet this factory keeps no instance, so each get()
    // constructs another repository.
    return provideTeldeRiaDao(module, dbManagerProvider.get());
  }

  public static TeldeRiaDaoFactory create(
      TeldeRiaModule2 module, Provider<DatabaseManager> dbManagerProvider) {
    return new TeldeRiaDaoFactory(module, dbManagerProvider);
  }

  public static TeldeRiaSource provideTeldeRiaDao(
      TeldeRiaModule2 module, DatabaseManager databaseManager) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTeldeRiaDao(databaseManager));
  }
}
