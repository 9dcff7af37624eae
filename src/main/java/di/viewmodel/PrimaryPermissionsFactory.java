/*
 * Supplies a PermissionLauncherHelper built by
 * PermissionsAppModule.providePrimaryPermissionLauncher from the location, Bluetooth and
 * notification prompts. Instances come from the public constructor, since the class has no static
 * create. get() pulls one prompt from each provider and hands them to the static provide, which
 * forbids a null result. SecondaryPermissionsFactory takes the same three inputs but calls
 * provideSecondaryPermissionLauncher.
 */
package di.viewmodel;

import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrimaryPermissionsFactory implements Factory<PermissionLauncherHelper> {
    private final PermissionsAppModule module;
    private final Provider<LocationPermissionPrompt> locationSettingsHelperProvider;
    private final Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider;
    private final Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider;

    /**
     * Stores the providers without calling them, so no prompt is built until get().
     */
    public PrimaryPermissionsFactory(PermissionsAppModule module,
            Provider<LocationPermissionPrompt> locationSettingsHelperProvider,
            Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider,
            Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider) {
        this.module = module;
        this.locationSettingsHelperProvider = locationSettingsHelperProvider;
        this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
        this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
    }

    @Override
    public PermissionLauncherHelper get() {
        // Asks all three providers again on every call, starting with location and ending with
        // notification.
        return provide(module, locationSettingsHelperProvider.get(),
                bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get());
    }

    public static PermissionLauncherHelper provide(PermissionsAppModule module,
            LocationPermissionPrompt locationSettingsHelper,
            BluetoothPermissionPrompt bluetoothSettingsHelper,
            NotificationPermissionPrompt notificationsSettingsHelper) {
        // A null launcher from providePrimaryPermissionLauncher makes checkNotNullFromProvides
        // throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.providePrimaryPermissionLauncher(
                        locationSettingsHelper,
                        bluetoothSettingsHelper,
                        notificationsSettingsHelper));
    }

}
