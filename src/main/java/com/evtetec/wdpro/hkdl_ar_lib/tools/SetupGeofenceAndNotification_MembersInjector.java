/*
 * Dagger members injector that sets the two public @Inject fields of SetupGeofenceAndNotification
 * from their providers. The static inject methods assign one field each, so they can also be
 * called with a value directly. injectMembers runs them with values taken from the providers,
 * environment first and network manager second.
 */
package com.evtetec.wdpro.hkdl_ar_lib.tools;

import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupGeofenceAndNotification_MembersInjector implements MembersInjector<SetupGeofenceAndNotification> {
  private final Provider<AREnvironment> arEnvironmentProvider;

  private final Provider<ARNetworkManager> arNetworkManagerProvider;

  public SetupGeofenceAndNotification_MembersInjector(Provider<AREnvironment> arEnvironmentProvider, Provider<ARNetworkManager> arNetworkManagerProvider) {
    this.arEnvironmentProvider = arEnvironmentProvider;
    this.arNetworkManagerProvider = arNetworkManagerProvider;
  }

  public static MembersInjector<SetupGeofenceAndNotification> create(Provider<AREnvironment> arEnvironmentProvider, Provider<ARNetworkManager> arNetworkManagerProvider) {
    return new SetupGeofenceAndNotification_MembersInjector(arEnvironmentProvider, arNetworkManagerProvider);
  }

  /**
   * Each call takes new values from both providers, so whether the fields share objects across
   * instances depends on how those providers are scoped.
   */
  @Override
  public void injectMembers(SetupGeofenceAndNotification instance) {
    injectArEnvironment(instance, arEnvironmentProvider.get());
    injectArNetworkManager(instance, arNetworkManagerProvider.get());
  }

  public static void injectArEnvironment(SetupGeofenceAndNotification instance, AREnvironment arEnvironment) {
    instance.arEnvironment = arEnvironment;
  }

  public static void injectArNetworkManager(SetupGeofenceAndNotification instance, ARNetworkManager arNetworkManager) {
    instance.arNetworkManager = arNetworkManager;
  }
}
