/*
 * Static setters that write dependencies straight into the fields of a DashboardFragment, one
 * field per method. Each method only assigns: none reads another field, checks for null or keeps
 * state of its own. That means they can run in any order, and a second call for the same field
 * replaces the first value. The fields must be accessible from this package for these assignments
 * to compile.
 */
package app.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Optional;


import analytics.DashboardAnalytics;

import app.analytics.ScrollColorCalculator;
import app.core.EnergyStateTracker;
import app.core.ForegroundTracker;
import app.di3.ThemeableHeaderNewRelicHelper;
import app.di4.ParkReservationCache;
import app.media.ImageTypeResolver;
import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;
import app.permissions3.UpgradeChecker;

import javax.inject.Named;

/**
 * Holds no instance state; every member is static and takes the target fragment as its first
 * argument.
 */
public final class MainActivityMembersInjector {

    public static void injectAnalyticsUtil(DashboardFragment DashboardFragment, DashboardAnalytics analyticsUtil) {
        DashboardFragment.analyticsUtil = analyticsUtil;
    }

    public static void injectAppLifeCycleState(DashboardFragment DashboardFragment, ForegroundTracker appLifeCycleState) {
        DashboardFragment.appLifeCycleState = appLifeCycleState;
    }

    /**
     * The calculator is stored in the field named appBarStatusAnimationHelper; only the types have
     * to match, not the names.
     */
    public static void injectAppBarStatusAnimationHelper(DashboardFragment DashboardFragment, ScrollColorCalculator statusColorCalculator) {
        DashboardFragment.appBarStatusAnimationHelper = statusColorCalculator;
    }

    public static void injectMediaTypeUtil(DashboardFragment DashboardFragment, ImageTypeResolver mediaTypeUtil) {
        DashboardFragment.mediaTypeUtil = mediaTypeUtil;
    }

    /**
     * The cache stays wrapped in a Guava Optional, so the fragment has to check isPresent before
     * use. The field name says api client, but what it holds is this Optional of the cache.
     */
    public static void injectParkReservationApiClient(DashboardFragment DashboardFragment, Optional<ParkReservationCache> reservationCache) {
        DashboardFragment.parkReservationApiClient = reservationCache;
    }

    /**
     * ViewModelProvider.Factory is the AndroidX interface that ViewModelProvider calls to create
     * view models; it is stored unchanged.
     */
    public static void injectViewModelProviderFactory(DashboardFragment DashboardFragment, ViewModelProvider.Factory viewModelFactory) {
        DashboardFragment.viewModelProviderFactory = viewModelFactory;
    }

    /**
     * The qualifier annotation sits on the method; the prompt passed in is assigned as given, with
     * no check of which binding supplied it.
     */
    @Named("locationSettingsOnboarding")
    public static void injectOnboardingLocationSettings(DashboardFragment DashboardFragment, LocationPermissionPrompt settings) {
        DashboardFragment.onboardingLocationSettings = settings;
    }

    /**
     * Same pattern with an empty qualifier value; the launcher helper is assigned without any
     * check.
     */
    @Named("")
    public static void injectLauncherRegistration(DashboardFragment DashboardFragment, PermissionLauncherHelper hack) {
        DashboardFragment.launcherRegistration = hack;
    }

    public static void injectPerformanceTrackingUtil(DashboardFragment DashboardFragment, EnergyStateTracker performanceTrackingUtil) {
        DashboardFragment.performanceTrackingUtil = performanceTrackingUtil;
    }

    public static void injectPermissionsUtil(DashboardFragment DashboardFragment, LocationPermissionHelper permissionsUtil) {
        DashboardFragment.permissionsUtil = permissionsUtil;
    }

    /**
     * The parameter and field share the spelling tutorailUtils; renaming one side breaks this
     * assignment.
     */
    public static void injectTutorailUtils(DashboardFragment DashboardFragment, UpgradeChecker tutorailUtils) {
        DashboardFragment.tutorailUtils = tutorailUtils;
    }

    public static void injectBluetoothSettingsHelper(DashboardFragment DashboardFragment, BluetoothPermissionPrompt helper) {
        DashboardFragment.bluetoothSettingsHelper = helper;
    }

    public static void injectNotificationsSettingsHelper(DashboardFragment DashboardFragment, NotificationPermissionPrompt helper) {
        DashboardFragment.notificationsSettingsHelper = helper;
    }

    public static void injectThemeableHeaderNewRelicHelper(DashboardFragment DashboardFragment, ThemeableHeaderNewRelicHelper themeableHeaderNewRelicHelper) {
        DashboardFragment.themeableHeaderNewRelicHelper = themeableHeaderNewRelicHelper;
    }

}
