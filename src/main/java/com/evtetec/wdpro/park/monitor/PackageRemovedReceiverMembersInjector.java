/*
 * Sets the receiver's authentication manager field for Dagger, taking a value from the provider
 * each time injectMembers runs and writing it through the static setter.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PackageRemovedReceiverMembersInjector implements MembersInjector<PackageRemovedReceiver> {
  private final Provider<AuthenticationManager> authManagerProvider;

  public PackageRemovedReceiverMembersInjector(Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(PackageRemovedReceiver instance) {
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the receiver's package.
   */
  public static void injectAuthManager(PackageRemovedReceiver receiver, AuthenticationManager authManager) {
    receiver.authManager = authManager;
  }
}
