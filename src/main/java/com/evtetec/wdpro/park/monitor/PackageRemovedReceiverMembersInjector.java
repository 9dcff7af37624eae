package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.MembersInjector;

/**
 * Assigns the package-private auth manager directly, so the receiver must stay in this package.
 */
public final class PackageRemovedReceiverMembersInjector implements MembersInjector<PackageRemovedReceiver> {
  public static void injectAuthManager(PackageRemovedReceiver receiver, AuthenticationManager authManager) {
    receiver.authManager = authManager;
  }
}
