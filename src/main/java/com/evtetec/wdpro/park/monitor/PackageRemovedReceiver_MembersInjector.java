/*
 * Assigns an AuthenticationManager straight into a PackageRemovedReceiver's authManager field,
 * with no null check, which this package-level access requires to be non-private.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

public final class PackageRemovedReceiver_MembersInjector {
  public static void injectAuthManager(PackageRemovedReceiver instance,
      AuthenticationManager authManager) {
    instance.authManager = authManager;
  }
}
