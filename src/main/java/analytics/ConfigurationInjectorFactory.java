/*
 * Builds DashboardAnalytics in two stages. The constructor receives live configurations and a
 * context, then ConfigurationMembersInjector writes an analytics helper, a user-settings holder
 * and a permission helper into its fields. The five providers are read in that order on each
 * get(), and each call yields a new object. Because injection follows construction, the
 * constructor cannot rely on the three injected values.
 */
package analytics;

import android.content.Context;

import javax.inject.Provider;

import app.facility4.LiveConfigurations;
import app.permissions2.LocationPermissionHelper;
import app.diagnostics.UserSettingsHolder;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class ConfigurationInjectorFactory implements dagger.internal.Factory<DashboardAnalytics> {
    private final Provider<LiveConfigurations> liveConfigurationsProvider; 
    private final Provider<Context> contextProvider; 
    private final Provider<AnalyticsHelper> analyticsHelperProvider; 
    private final Provider<UserSettingsHolder> analyticsUserSettingsCacheProvider; 
    /**
     * Read only after construction, like the two providers below it, to fill fields rather than
     * constructor parameters.
     */
    private final Provider<LocationPermissionHelper> permissionsUtilProvider; 

    public ConfigurationInjectorFactory(Provider<LiveConfigurations> liveConfigurationsProvider, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UserSettingsHolder> analyticsUserSettingsCacheProvider, Provider<LocationPermissionHelper> permissionsUtilProvider) {
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.contextProvider = contextProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.analyticsUserSettingsCacheProvider = analyticsUserSettingsCacheProvider;
        this.permissionsUtilProvider = permissionsUtilProvider;
    }

    public static ConfigurationInjectorFactory create(Provider<LiveConfigurations> liveConfigurationsProvider, Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UserSettingsHolder> analyticsUserSettingsCacheProvider, Provider<LocationPermissionHelper> permissionsUtilProvider) {
        return new ConfigurationInjectorFactory(liveConfigurationsProvider, contextProvider, analyticsHelperProvider, analyticsUserSettingsCacheProvider, permissionsUtilProvider);
    }

    /**
     * Sets only the two constructor arguments. A caller using this outside get() must make the
     * three inject calls itself before the injected fields are needed.
     */
    public static DashboardAnalytics newInstance(LiveConfigurations liveConfigurations, Context context) {
        return new DashboardAnalytics(liveConfigurations, context);
    }

    @Override
    public DashboardAnalytics get() {
        // Construction must come first, because the inject helpers need an existing instance to
        // write into.
        DashboardAnalytics instance = newInstance(liveConfigurationsProvider.get(), contextProvider.get());
        ConfigurationMembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        ConfigurationMembersInjector.injectAnalyticsUserSettingsCache(instance, analyticsUserSettingsCacheProvider.get());
        ConfigurationMembersInjector.injectPermissionsUtil(instance, permissionsUtilProvider.get());
        return instance;
    }
}
