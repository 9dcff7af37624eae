/*
 * Dagger factory for FacilityUpdateDAO. It holds four providers: the SQLite helper wrapper, the
 * report writer, the crash helper and the facility services configuration. On each get() it builds
 * a new instance from one value of each.
 */
package com.evtetec.wdpro.facility.dao;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration;
import com.evtetec.wdpro.database.DisneySqliteOpenHelperWrapper;
import com.evtetec.wdpro.facility.business.ReportWriter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUpdateDAO_Factory implements Factory<FacilityUpdateDAO> {
  private final Provider<DisneySqliteOpenHelperWrapper> sqliteOpenHelperProvider;

  private final Provider<ReportWriter> syncReportWriterProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<FacilityServicesConfiguration> facilityServiceConfigurationProvider;

  public FacilityUpdateDAO_Factory(
      Provider<DisneySqliteOpenHelperWrapper> sqliteOpenHelperProvider,
      Provider<ReportWriter> syncReportWriterProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityServicesConfiguration> facilityServiceConfigurationProvider) {
    // The asserts reject null providers only when JVM assertions are enabled; with them off, a
    // null is stored and surfaces as a NullPointerException at get().
    assert sqliteOpenHelperProvider != null;
    this.sqliteOpenHelperProvider = sqliteOpenHelperProvider;
    assert syncReportWriterProvider != null;
    this.syncReportWriterProvider = syncReportWriterProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
    assert facilityServiceConfigurationProvider != null;
    this.facilityServiceConfigurationProvider = facilityServiceConfigurationProvider;
  }

  @Override
  public FacilityUpdateDAO get() {
    // Arguments follow the constructor's parameter order, and each provider is queried once per
    // call, so nothing is cached here.
    return new FacilityUpdateDAO(
        sqliteOpenHelperProvider.get(),
        syncReportWriterProvider.get(),
        crashHelperProvider.get(),
        facilityServiceConfigurationProvider.get());
  }

  /**
   * Static creator that only forwards the four providers to the constructor.
   */
  public static Factory<FacilityUpdateDAO> create(
      Provider<DisneySqliteOpenHelperWrapper> sqliteOpenHelperProvider,
      Provider<ReportWriter> syncReportWriterProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<FacilityServicesConfiguration> facilityServiceConfigurationProvider) {
    return new FacilityUpdateDAO_Factory(
        sqliteOpenHelperProvider,
        syncReportWriterProvider,
        crashHelperProvider,
        facilityServiceConfigurationProvider);
  }
}
