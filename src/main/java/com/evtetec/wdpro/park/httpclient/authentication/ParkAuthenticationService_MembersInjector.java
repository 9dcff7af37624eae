/*
 * Fills the injected members of a ParkAuthenticationService. The supertype injector first handles
 * what AuthenticationService declares, and then authManager is set from its provider.
 * injectAuthManager assigns that same field straight from a given manager. It skips both the
 * provider and the supertype injector.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkAuthenticationService_MembersInjector implements MembersInjector<ParkAuthenticationService> {
  private final MembersInjector<AuthenticationService> supertypeInjector;
  private final Provider<AuthenticationManager> authManagerProvider;

  public ParkAuthenticationService_MembersInjector(
      MembersInjector<AuthenticationService> supertypeInjector,
      Provider<AuthenticationManager> authManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert authManagerProvider != null;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(ParkAuthenticationService instance) {
    // A null instance fails at once, before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected before this class's field, so at the end the provider's
    // manager is the value held in authManager.
    supertypeInjector.injectMembers(instance);
    instance.authManager = authManagerProvider.get();
  }

  public static MembersInjector<ParkAuthenticationService> create(
      MembersInjector<AuthenticationService> supertypeInjector,
      Provider<AuthenticationManager> authManagerProvider) {
    return new ParkAuthenticationService_MembersInjector(supertypeInjector, authManagerProvider);
  }

  public static void injectAuthManager(ParkAuthenticationService instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }
}
