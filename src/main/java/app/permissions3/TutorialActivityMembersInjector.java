/*
 * Sets dependencies on a TutorialActivity one field at a time: each static inject method assigns
 * its argument straight to the matching activity field, doing no checks and leaving other fields
 * untouched. The activity lives in another package, so these fields cannot be private, and a field
 * never injected keeps whatever value the activity already held. Two methods carry @Named
 * qualifiers, launcherRegistration and locationSettingsDefault, which pick which binding of their
 * type is supplied.
 */
package app.permissions3;

import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.commons.monitor.AppLoadTracker;

import javax.inject.Named;

import dagger.MembersInjector;
import analytics.DashboardAnalytics;
import app.core.EnergyStateTracker;
import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;
import app.settings.AppSettings;
import mapfeature.MapFeatureToggle;

public final class TutorialActivityMembersInjector implements MembersInjector<TutorialActivity> {
  public static void injectBluetoothPermission(TutorialActivity instance,
      ServicesProvider bluetoothPermission) {
    instance.bluetoothPermission = bluetoothPermission;
  }

  /**
   * Marks that the PermissionLauncherHelper comes from the binding named launcherRegistration
   * rather than any other binding of that type.
   */
  @Named("launcherRegistration")
  public static void injectLauncherRegistration(TutorialActivity instance,
      PermissionLauncherHelper launcherRegistration) {
    instance.launcherRegistration = launcherRegistration;
  }

  public static void injectNotificationsPermission(TutorialActivity instance,
      PermissionSupport notificationsPermission) {
    instance.notificationsPermission = notificationsPermission;
  }

  /**
   * Only the LocationPermissionPrompt bound under locationSettingsDefault is meant for this field.
   */
  @Named("locationSettingsDefault")
  public static void injectDefaultLocationSettings(TutorialActivity instance,
      LocationPermissionPrompt defaultLocationSettings) {
    instance.defaultLocationSettings = defaultLocationSettings;
  }

  public static void injectBluetoothSettingsHelper(TutorialActivity instance,
      BluetoothPermissionPrompt bluetoothSettingsHelper) {
    instance.bluetoothSettingsHelper = bluetoothSettingsHelper;
  }

  public static void injectNotificationsSettingsHelper(TutorialActivity instance,
      NotificationPermissionPrompt notificationsSettingsHelper) {
    instance.notificationsSettingsHelper = notificationsSettingsHelper;
  }

  public static void injectTimeTracker(TutorialActivity instance, AppLoadTracker timeTracker) {
    instance.timeTracker = timeTracker;
  }

  public static void injectMapFeatureToggle(TutorialActivity instance,
      MapFeatureToggle mapFeatureToggle) {
    instance.mapFeatureToggle = mapFeatureToggle;
  }

  /**
   * The AppSettings stored as finderConfiguration is the same type TutorialUtilsFactory passes to
   * UpgradeChecker.
   */
  public static void injectFinderConfiguration(TutorialActivity instance,
      AppSettings finderConfiguration) {
    instance.finderConfiguration = finderConfiguration;
  }

  public static void injectGenericMapPrivacyPermissionHandler(TutorialActivity instance,
      PermissionToggle genericMapPrivacyPermissionHandler) {
    instance.genericMapPrivacyPermissionHandler = genericMapPrivacyPermissionHandler;
  }

  public static void injectAnalyticsUtil(TutorialActivity instance,
      DashboardAnalytics analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectPermissionsUtil(TutorialActivity instance,
      LocationPermissionHelper permissionsUtil) {
    instance.permissionsUtil = permissionsUtil;
  }

  /**
   * The field is named tutorialUtils but holds an UpgradeChecker, the type TutorialUtilsFactory
   * builds.
   */
  public static void injectTutorialUtils(TutorialActivity instance, UpgradeChecker tutorialUtils) {
    instance.tutorialUtils = tutorialUtils;
  }

  /**
   * A null argument is accepted and simply stored, as with every method here.
   */
  public static void injectPerformanceTrackingUtil(TutorialActivity instance,
      EnergyStateTracker performanceTrackingUtil) {
    instance.performanceTrackingUtil = performanceTrackingUtil;
  }
}
