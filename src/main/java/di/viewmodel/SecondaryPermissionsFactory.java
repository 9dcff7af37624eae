package di.viewmodel;

import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;

import c30.e_2;
import c30.i_2;

public final class SecondaryPermissionsFactory implements e_2<PermissionLauncherHelper> {
    /**
     * Takes the same prompts as the primary launcher, but routes them to
     * provideSecondaryPermissionLauncher. The result passes through i_2.e.
     */
    public static PermissionLauncherHelper provide(PermissionsAppModule module,
            LocationPermissionPrompt locationSettingsHelper,
            BluetoothPermissionPrompt bluetoothSettingsHelper,
            NotificationPermissionPrompt notificationsSettingsHelper) {
        return i_2.e(
                module.provideSecondaryPermissionLauncher(
                        locationSettingsHelper,
                        bluetoothSettingsHelper,
                        notificationsSettingsHelper));
    }

}
