package di.viewmodel;

import app.permissions.PermissionLauncherHelper;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryPermissionsFactory implements Factory<PermissionLauncherHelper> {
    /**
     * Passes the three prompts to providePrimaryPermissionLauncher in location, Bluetooth,
     * notification order. The result passes through i_2.e.
     */
    public static PermissionLauncherHelper provide(PermissionsAppModule module,
            LocationPermissionPrompt locationSettingsHelper,
            BluetoothPermissionPrompt bluetoothSettingsHelper,
            NotificationPermissionPrompt notificationsSettingsHelper) {
        return Preconditions.checkNotNullFromProvides(
                module.providePrimaryPermissionLauncher(
                        locationSettingsHelper,
                        bluetoothSettingsHelper,
                        notificationsSettingsHelper));
    }

}
