package di.viewmodel;

import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;

import c30.e_2;
import c30.i_2;

public final class PrimaryPermissionsFactory implements e_2<PermissionLauncherHelper> {
    /**
     * Passes the three prompts to providePrimaryPermissionLauncher in location, Bluetooth,
     * notification order. The result passes through i_2.e.
     */
    public static PermissionLauncherHelper provide(PermissionsAppModule module,
            LocationPermissionPrompt locationSettingsHelper,
            BluetoothPermissionPrompt bluetoothSettingsHelper,
            NotificationPermissionPrompt notificationsSettingsHelper) {
        return i_2.e(
                module.providePrimaryPermissionLauncher(
                        locationSettingsHelper,
                        bluetoothSettingsHelper,
                        notificationsSettingsHelper));
    }

}
