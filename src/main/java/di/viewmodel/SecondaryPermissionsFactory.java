package di.viewmodel;

import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryPermissionsFactory implements Factory<PermissionLauncherHelper> {
    /**
     * Takes the same prompts as the primary launcher, but routes them to
     * provideSecondaryPermissionLauncher. The result passes through i_2.e.
     */
    public static PermissionLauncherHelper provide(PermissionsAppModule module,
            LocationPermissionPrompt locationSettingsHelper,
            BluetoothPermissionPrompt bluetoothSettingsHelper,
            NotificationPermissionPrompt notificationsSettingsHelper) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSecondaryPermissionLauncher(
                        locationSettingsHelper,
                        bluetoothSettingsHelper,
                        notificationsSettingsHelper));
    }

}
