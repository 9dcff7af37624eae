/*
 * Static helpers that each assign one collaborator straight into a field of a DashboardAnalytics,
 * so those fields must be visible within this package. Each call overwrites any earlier value and
 * stores null exactly as given.
 */
package analytics;

import app.diagnostics.UserSettingsHolder;
import app.permissions2.LocationPermissionHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class ConfigurationMembersInjector implements dagger.MembersInjector<DashboardAnalytics> {
    public static void injectAnalyticsHelper(DashboardAnalytics instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectAnalyticsUserSettingsCache(DashboardAnalytics instance, UserSettingsHolder analyticsUserSettingsCache) {
        instance.analyticsUserSettingsCache = analyticsUserSettingsCache;
    }

    public static void injectPermissionsUtil(DashboardAnalytics instance, LocationPermissionHelper permissionsUtil) {
        instance.permissionsUtil = permissionsUtil;
    }
}
