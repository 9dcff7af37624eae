/*
 * Dagger factory that builds a LocationEnrollmentSource from two dependencies, an Android Context
 * and a LocationPermissionHelper, each drawn from its own provider. get resolves both providers on
 * every call and hands them to newInstance in constructor order.
 */
package app.device;

import android.content.Context;

import app.permissions2.LocationPermissionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsFactory implements Factory<LocationEnrollmentSource> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationPermissionHelper> permissionsUtilProvider;

  public PermissionsFactory(Provider<Context> contextProvider,
      Provider<LocationPermissionHelper> permissionsUtilProvider) {
    this.contextProvider = contextProvider;
    this.permissionsUtilProvider = permissionsUtilProvider;
  }

  public static PermissionsFactory create(Provider<Context> contextProvider,
      Provider<LocationPermissionHelper> permissionsUtilProvider) {
    return new PermissionsFactory(contextProvider, permissionsUtilProvider);
  }

  public static LocationEnrollmentSource newInstance(Context context,
      LocationPermissionHelper permissionsUtil) {
    return new LocationEnrollmentSource(context, permissionsUtil);
  }

  @Override
  public LocationEnrollmentSource get() {
    // The Context is resolved before the helper, matching the constructor's parameter order, and a
    // new source results from every call.
    return newInstance(contextProvider.get(), permissionsUtilProvider.get());
  }
}
