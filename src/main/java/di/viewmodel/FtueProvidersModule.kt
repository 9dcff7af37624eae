/*
 * Supplies Dagger bindings for the first-run permission flow. Two PermissionLauncherHelper
 * bindings share the Bluetooth and notification prompts and differ only in which qualified
 * location prompt they receive. The singleton PermissionSettingsRouter takes the default location
 * prompt plus the LocationPermissionHelper provided at the end of this module. Every provider is
 * open so that a subclass module can replace it.
 */
package di.viewmodel

import android.content.Context
import app.zalnotix.FtueDeepLinkHandler
import app.zalnotix.PermissionSettingsRouter
import app.permissions.PermissionLauncherHelper
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.LocationPermissionPrompt
import app.permissions2.NotificationPermissionPrompt
import app.permissions2.OverridePermissionPrompt
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
open class FtueProvidersModule {

    /**
     * Consumers must request this helper with the same name, because an unqualified
     * PermissionLauncherHelper does not match this binding.
     */
    @Provides
    @Named("launcherRegistration")
    open fun provideLauncherRegistration(
        @Named("locationSettingsDefault") locationSettingsHelper: LocationPermissionPrompt,
        bluetoothSettingsHelper: BluetoothPermissionPrompt,
        notificationsSettingsHelper: NotificationPermissionPrompt): PermissionLauncherHelper {
        return PermissionLauncherHelper(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper)
    }

    /**
     * Built the same way as the helper above, except that the location prompt comes from the
     * onboarding-qualified binding.
     */
    @Provides
    @Named("")
    open fun provideOnboardingRegistration(
        @Named("locationSettingsOnboarding") locationSettingsHelper: LocationPermissionPrompt,
        bluetoothSettingsHelper: BluetoothPermissionPrompt,
        notificationsSettingsHelper: NotificationPermissionPrompt): PermissionLauncherHelper {
        return PermissionLauncherHelper(locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper)
    }

    /**
     * Scoped to the component, so every view model in it that injects the router shares one
     * instance and its prompts.
     */
    @Provides
    @Singleton
    open fun provideFtueActionHelper(context: Context,
                                permissionsUtil: LocationPermissionHelper,
                                @Named("locationSettingsDefault") locationSettingsHelper: LocationPermissionPrompt,
                                bluetoothSettingsHelper: BluetoothPermissionPrompt,
                                notificationsSettingsHelper: NotificationPermissionPrompt,
                                overrideSettingsHelper: OverridePermissionPrompt): PermissionSettingsRouter {
        return PermissionSettingsRouter(context, permissionsUtil, locationSettingsHelper, bluetoothSettingsHelper, notificationsSettingsHelper, overrideSettingsHelper)
    }

    /**
     * The cached value is whatever registerFlowLink returns on a handler built from this Context.
     */
    @Provides
    @Singleton
    open fun provideDeepLinkRouter(context: Context): NavigationEntryProvider {
        return FtueDeepLinkHandler(context).registerFlowLink()
    }

    @Provides
    @Singleton
    open fun providePermissionsUtil(): LocationPermissionHelper {
        return LocationPermissionHelper()
    }


}
