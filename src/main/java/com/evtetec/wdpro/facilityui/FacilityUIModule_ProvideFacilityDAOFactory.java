/*
 * Supplies a FacilityDAO to Dagger by handing the module's provideFacilityDAO a fresh value from
 * each of its two providers. Each get() call runs the module method again, and a null result is
 * turned into an exception.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facility.dao.FacilityDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFacilityDAOFactory implements Factory<FacilityDAO> {
  private final FacilityUIModule module;

  private final Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider;

  private final Provider<Time> timeProvider;

  public FacilityUIModule_ProvideFacilityDAOFactory(FacilityUIModule module,
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider, Provider<Time> timeProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored as
    // it is.
    assert module != null;
    this.module = module;
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public FacilityDAO get() {
    // The SQLite helper is resolved first, then the time source, and both are resolved anew on
    // each call.
    FacilityDAO provided =
        module.provideFacilityDAO(sqliteOpenHelperProvider.get(), timeProvider.get());
    // A null from the module fails here with a message, so callers never receive a null DAO.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that only builds a new factory; no provider is resolved until get() runs.
   */
  public static Factory<FacilityDAO> create(FacilityUIModule module,
      Provider<DisneySqliteOpenHelper> sqliteOpenHelperProvider, Provider<Time> timeProvider) {
    return new FacilityUIModule_ProvideFacilityDAOFactory(module, sqliteOpenHelperProvider,
        timeProvider);
  }
}
