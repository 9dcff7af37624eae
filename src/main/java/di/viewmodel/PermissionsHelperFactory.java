/*
 * Assembles a PermissionSettingsRouter through PermissionsAppModule.providePermissionsHelper. Its
 * inputs are a Context, a LocationPermissionHelper and four prompt objects for location,
 * Bluetooth, notification and override settings. The constructor stores the six providers without
 * resolving them. get() draws one value from each, in declared order, and forwards them to the
 * static provide. PermissionSettingsRouter is also the type the ViewModel factories in this
 * package receive through their ftueActionHelperProvider.
 */
package di.viewmodel;

import android.content.Context;

import app.zalnotix.PermissionSettingsRouter;
import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;
import app.permissions2.NotificationPermissionPrompt;
import app.permissions2.OverridePermissionPrompt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionsHelperFactory implements Factory<PermissionSettingsRouter> {
    private final PermissionsAppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the LocationPermissionHelper. PermissionsUtilFactory, in this package, is a factory
     * that produces this type from the same kind of module.
     */
    private final Provider<LocationPermissionHelper> permissionsUtilProvider;

    private final Provider<LocationPermissionPrompt> locationSettingsHelperProvider;

    private final Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider;

    private final Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider;

    private final Provider<OverridePermissionPrompt> overrideSettingsHelperProvider;

    /**
     * Only assigns fields. No provider is invoked here, so creating the factory builds none of the
     * six dependencies.
     */
    public PermissionsHelperFactory(PermissionsAppModule module,
            Provider<Context> contextProvider,
            Provider<LocationPermissionHelper> permissionsUtilProvider,
            Provider<LocationPermissionPrompt> locationSettingsHelperProvider,
            Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider,
            Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider,
            Provider<OverridePermissionPrompt> overrideSettingsHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.permissionsUtilProvider = permissionsUtilProvider;
        this.locationSettingsHelperProvider = locationSettingsHelperProvider;
        this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
        this.notificationsSettingsHelperProvider = notificationsSettingsHelperProvider;
        this.overrideSettingsHelperProvider = overrideSettingsHelperProvider;
    }

    public static PermissionsHelperFactory create(PermissionsAppModule module,
            Provider<Context> contextProvider,
            Provider<LocationPermissionHelper> permissionsUtilProvider,
            Provider<LocationPermissionPrompt> locationSettingsHelperProvider,
            Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider,
            Provider<NotificationPermissionPrompt> notificationsSettingsHelperProvider,
            Provider<OverridePermissionPrompt> overrideSettingsHelperProvider) {
        return new PermissionsHelperFactory(module, contextProvider, permissionsUtilProvider, locationSettingsHelperProvider, bluetoothSettingsHelperProvider, notificationsSettingsHelperProvider, overrideSettingsHelperProvider);
    }

    /**
     * Static so code holding all six values can build a router without providers. The module
     * method is called again on each invocation.
     */
    public static PermissionSettingsRouter provide(PermissionsAppModule module,
            Context context,
            LocationPermissionHelper permissionsUtil,
            LocationPermissionPrompt locationSettingsHelper,
            BluetoothPermissionPrompt bluetoothSettingsHelper,
            NotificationPermissionPrompt notificationsSettingsHelper,
            OverridePermissionPrompt overrideSettingsHelper) {
        // If providePermissionsHelper returns null, checkNotNullFromProvides throws a
        // NullPointerException rather than handing out a null router.
        return Preconditions.checkNotNullFromProvides(
                module.providePermissionsHelper(
                        context,
                        permissionsUtil,
                        locationSettingsHelper,
                        bluetoothSettingsHelper,
                        notificationsSettingsHelper,
                        overrideSettingsHelper));
    }

    @Override
    public PermissionSettingsRouter get() {
        // Passes the module plus one fresh get() from each of the six providers. Arguments run
        // left to right, so the Context is resolved first and the override prompt last.
        return provide(module, contextProvider.get(), permissionsUtilProvider.get(), locationSettingsHelperProvider.get(), bluetoothSettingsHelperProvider.get(), notificationsSettingsHelperProvider.get(), overrideSettingsHelperProvider.get());
    }

}
