/*
 * Provides a LocationPermissionHelper by calling PermissionsAppModule.providePermissionsUtil. That
 * method takes no arguments, so the factory needs only the module and no providers.
 */
package di.viewmodel;

import app.permissions2.LocationPermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsUtilFactory implements Factory<LocationPermissionHelper> {
    private final PermissionsAppModule module;

    public PermissionsUtilFactory(PermissionsAppModule module) {
        this.module = module;
    }

    public static PermissionsUtilFactory create(PermissionsAppModule module) {
        return new PermissionsUtilFactory(module);
    }

    public static LocationPermissionHelper provide(PermissionsAppModule module) {
        // A null result throws a NullPointerException. The module method runs again on every
        // get().
        return Preconditions.checkNotNullFromProvides(
                module.providePermissionsUtil());
    }

    @Override
    public LocationPermissionHelper get() {
        return provide(module);
    }

}
