/*
 * Eleven static setters, each assigning one dependency of a SettingsFragment to its field by
 * direct assignment. No setter checks for null or touches any other field. Their order therefore
 * does not matter, and calling one twice keeps the last value. The fields are written directly, so
 * they must be visible from this package.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.commons.settings.AppSettings;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.database.DisneySqliteOpenHelper;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.park.finder.FinderConfiguration;
import com.evtetec.wdpro.park.settings.DashboardSecretSettings;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;

public final class SettingsFragment_MembersInjector {

  public static void injectAppSettings(SettingsFragment instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }

  /**
   * The ParkLibSecretConfig parameter is stored under the field name secretConfig.
   */
  public static void injectSecretConfig(SettingsFragment instance, ParkLibSecretConfig secretConfig) {
    instance.secretConfig = secretConfig;
  }

  public static void injectAuthenticationManager(SettingsFragment instance, AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectDisneySqlite(SettingsFragment instance, DisneySqliteOpenHelper disneySqlite) {
    instance.disneySqlite = disneySqlite;
  }

  public static void injectFinderConfiguration(SettingsFragment instance, FinderConfiguration finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }

  public static void injectSyncOperationsGroup(SettingsFragment instance, SyncOperationsGroup syncOperationsGroup) {
    instance.syncOperationsGroup = syncOperationsGroup;
  }

  /**
   * Like the setters around it, this only copies the reference; the map configuration is not read
   * here.
   */
  public static void injectMapConfiguration(SettingsFragment instance,
      MapConfiguration mapConfiguration) {
    instance.mapConfiguration = mapConfiguration;
  }

  public static void injectParkAppConfiguration(SettingsFragment instance,
                                                ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

  public static void injectDashboardProvider(SettingsFragment instance, DashboardProvider dashboardProvider) {
    instance.dashboardProvider = dashboardProvider;
  }

  /**
   * Only the reference is stored; nothing in this class calls the location manager.
   */
  public static void injectFakeLocationManager(SettingsFragment instance,
                                               FakeLocationManager fakeLocationManager) {
    instance.fakeLocationManager = fakeLocationManager;
  }

  /**
   * Set by its own call, separately from the DashboardProvider above; neither setter requires the
   * other to have run.
   */
  public static void injectDashboardSecretSettings(SettingsFragment instance,
                                                   DashboardSecretSettings dashboardSecretSettings) {
    instance.dashboardSecretSettings = dashboardSecretSettings;
  }
}
