package di.viewmodel;

import app.permissions2.LocationPermissionHelper;

import c30.e_2;
import c30.i_2;

/**
 * Needs no providers: the module builds the LocationPermissionHelper with no inputs, once per
 * get() call.
 */
public final class PermissionsUtilFactory implements e_2<LocationPermissionHelper> {
    private final PermissionsAppModule module;

    public PermissionsUtilFactory(PermissionsAppModule module) {
        this.module = module;
    }

    public static PermissionsUtilFactory create(PermissionsAppModule module) {
        return new PermissionsUtilFactory(module);
    }

    public static LocationPermissionHelper provide(PermissionsAppModule module) {
        return i_2.e(
                module.providePermissionsUtil());
    }

    @Override
    public LocationPermissionHelper get() {
        return provide(module);
    }

}
