/*
 * Builds ParkAuthenticationManager instances for Dagger. Each get() pulls one value from each of
 * the four constructor providers and constructs the manager. It then runs the members injector on
 * that manager before returning it. The static create method is the entry point and wraps the same
 * five dependencies in a new factory.
 */
package com.evtetec.wdpro.park.httpclient.authentication;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient;
import com.evtetec.wdpro.service.authentication.UserMinimumProfileProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkAuthenticationManager_Factory implements Factory<ParkAuthenticationManager> {
  private final MembersInjector<ParkAuthenticationManager> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<AuthenticationApiClient> authApiClientProvider;
  private final Provider<AuthenticatorHandler> authListenerProvider;
  private final Provider<UserMinimumProfileProvider> userMinimumProfileProvider;

  public ParkAuthenticationManager_Factory(
      MembersInjector<ParkAuthenticationManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<AuthenticationApiClient> authApiClientProvider,
      Provider<AuthenticatorHandler> authListenerProvider,
      Provider<UserMinimumProfileProvider> userMinimumProfileProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider surfaces later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authApiClientProvider != null;
    this.authApiClientProvider = authApiClientProvider;
    assert authListenerProvider != null;
    this.authListenerProvider = authListenerProvider;
    assert userMinimumProfileProvider != null;
    this.userMinimumProfileProvider = userMinimumProfileProvider;
  }

  @Override
  public ParkAuthenticationManager get() {
    // The providers are asked in constructor-parameter order on every call. Whether the same
    // object comes back each time depends on how each provider is bound.
    ParkAuthenticationManager instance =
        new ParkAuthenticationManager(
            contextProvider.get(),
            authApiClientProvider.get(),
            authListenerProvider.get(),
            userMinimumProfileProvider.get());
    // Member injection runs only after the constructor finishes, so injected fields and methods
    // see a fully built manager. Leaving this step out would leave those members unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ParkAuthenticationManager> create(
      MembersInjector<ParkAuthenticationManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<AuthenticationApiClient> authApiClientProvider,
      Provider<AuthenticatorHandler> authListenerProvider,
      Provider<UserMinimumProfileProvider> userMinimumProfileProvider) {
    return new ParkAuthenticationManager_Factory(
        membersInjector,
        contextProvider,
        authApiClientProvider,
        authListenerProvider,
        userMinimumProfileProvider);
  }
}
