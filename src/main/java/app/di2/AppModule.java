/*
 * Dagger module that tells the graph how to build permission prompts, the permissions repository,
 * a deep-link entry for a navigation set and the badge counter stack. The badge pieces chain
 * together: the singleton Room database yields the singleton DAO, and BadgeCounterRepository is
 * served as a ProxyFactory proxy around BadgeCounterRepositoryImpl. @Singleton methods run once
 * per component, and unscoped ones run on each injection.
 */
package app.di2;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import android.content.Context;

import androidx.room.Room;

import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Named;
import javax.inject.Singleton;

import app.badging.BadgeCounterDao;
import app.badging.BadgeCounterRepository;
import app.badging.BadgeCounterRepositoryImpl;
import app.dashboard.store.PermissionsRepositoryImpl;
import app.zalnotix.FtueDeepLinkHandler;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;
import app.permissions2.OverridePermissionPrompt;
import app.sync.Channel;
import app.sync.DatabaseSyncManager;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

@Module
public class AppModule {

    /**
     * Adds one element to the injected Set<NavigationEntryProvider>. Because it is unscoped, a new
     * FtueDeepLinkHandler is built and registerFlowLink() is called each time that set is created,
     * and the result of that call is what joins the set.
     */
    @Provides
    @IntoSet
    NavigationEntryProvider provideDeepLinkHandler(Context context) {
        return new FtueDeepLinkHandler(context).registerFlowLink();
    }

    /**
     * The PERMISSIONS channel is taken from the same finderDB manager that is passed in, so the
     * repository's manager and channel always come from one instance.
     */
    @Singleton
    @Provides
    public PermissionsRepository providePermissionsRepository(final @Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new PermissionsRepositoryImpl(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.PERMISSIONS));
    }

    /**
     * Provides an instance for {@link BluetoothPermissionPrompt}
     */
    @Singleton
    @Provides
    public BluetoothPermissionPrompt providePermissionsManager(Context context, LocationPermissionHelper permissionsUtil, AnalyticsHelper analyticsHelper) {
        return new BluetoothPermissionPrompt(context, permissionsUtil, analyticsHelper);
    }

    /**
     * Provides an instance for {@link LocationPermissionPrompt} with the default permission request
     */
    @Named("locationSettingsDefault")
    @Provides
    public LocationPermissionPrompt provideDefaultLocationSettings(LocationPermissionHelper permissionsHelper, AnalyticsHelper analyticsHelper) {
        return new LocationPermissionPrompt(permissionsHelper, false, analyticsHelper);
    }

    /**
     * Provides an instance for {@link LocationPermissionPrompt} with the onboarding permission request
     */
    @Named("locationSettingsOnboarding")
    @Provides
    public LocationPermissionPrompt provideOnboardingLocationSettings(LocationPermissionHelper permissionsHelper, AnalyticsHelper analyticsHelper) {
        return new LocationPermissionPrompt(permissionsHelper, true, analyticsHelper);
    }

    @Singleton
    @Provides
    public NotificationPermissionPrompt provideLocationServices(Context context, LocationPermissionHelper permissionsUtil, AnalyticsHelper analyticsHelper) {
        return new NotificationPermissionPrompt(context, permissionsUtil, analyticsHelper);
    }

    @Singleton
    @Provides
    public OverridePermissionPrompt provideNotificationPermissions(AnalyticsHelper analyticsHelper) {
        return new OverridePermissionPrompt(analyticsHelper);
    }

    @Singleton
    @Provides
    BadgeCounterDatabase provideBadgeCounterDatabase(Context context) {
        return Room.databaseBuilder(context, BadgeCounterDatabase.class, "NEW_MESSAGES")
                .addMigrations(BadgeCounterDatabase.MIGRATION_1_2)
                .build();
    }

    @Singleton
    @Provides
    BadgeCounterDao provideBadgeDao(BadgeCounterDatabase database) {
        return database.getBadgeCounterDao();
    }

    /**
     * Unscoped, so each injection of BadgeCounterRepository gets a new proxy from ProxyFactory
     * around the BadgeCounterRepositoryImpl that Dagger supplies. Callers that ask for the
     * interface receive the proxy, not the impl.
     */
    @Provides
    BadgeCounterRepository provideBadgesManagerProxy(final ProxyFactory proxyFactory, BadgeCounterRepositoryImpl badgesManagerImpl) {
        return proxyFactory.createProxy(badgesManagerImpl);
    }
}
