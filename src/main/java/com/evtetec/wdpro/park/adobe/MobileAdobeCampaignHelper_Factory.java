/*
 * Dagger factory for the singleton-scoped `MobileAdobeCampaignHelper`. `create` keeps providers
 * for the authentication manager and the `Context`. `get` and the static `provideInstance`
 * construct a new helper from those providers on each call. Keeping one shared instance is left to
 * the component that holds this factory.
 */
package com.evtetec.wdpro.park.adobe;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAdobeCampaignHelper_Factory implements Factory<MobileAdobeCampaignHelper> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Context> contextProvider;

  public MobileAdobeCampaignHelper_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Context> contextProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileAdobeCampaignHelper get() {
    return provideInstance(authenticationManagerProvider, contextProvider);
  }

  public static MobileAdobeCampaignHelper provideInstance(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Context> contextProvider) {
    // Each call builds a new helper with an empty subscription map and a hash of 0.
    return new MobileAdobeCampaignHelper(authenticationManagerProvider.get(), contextProvider.get());
  }

  public static MobileAdobeCampaignHelper_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Context> contextProvider) {
    return new MobileAdobeCampaignHelper_Factory(authenticationManagerProvider, contextProvider);
  }
}
