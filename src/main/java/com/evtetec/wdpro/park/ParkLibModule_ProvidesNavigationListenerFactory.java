/*
 * Supplies a Navigator.NavigationListener to Dagger by calling the module's
 * providesNavigationListener with a Context and an AuthenticationManager taken from their
 * providers. Both providers are read again on every get() call, so the listener gets whatever
 * instances those providers hand out at that moment. The static create() builds the factory from
 * the module and the two providers, in the same order the constructor takes them.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkLibModule_ProvidesNavigationListenerFactory
    implements Factory<Navigator.NavigationListener> {
  private final ParkLibModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ParkLibModule_ProvidesNavigationListenerFactory(
      ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Java assertions check these arguments only when assertions are enabled, so without them null
    // arguments are stored as given.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authenticationManagerProvider != null;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public Navigator.NavigationListener get() {
    // The context provider is read before the authentication manager provider, matching the
    // argument order of the module method.
    Navigator.NavigationListener provided =
        module.providesNavigationListener(contextProvider.get(), authenticationManagerProvider.get());
    // A null result from the module is turned into a NullPointerException, so callers of get()
    // never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator.NavigationListener> create(
      ParkLibModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ParkLibModule_ProvidesNavigationListenerFactory(module, contextProvider, authenticationManagerProvider);
  }
}
