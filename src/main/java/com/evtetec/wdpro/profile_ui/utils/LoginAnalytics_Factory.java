/*
 * Builds LoginAnalytics instances for Dagger from three providers: an analytics helper, an
 * authentication manager and an Android Context. get() asks each provider for a value on every
 * call and passes the values to newInstance, which calls the constructor. The factory itself keeps
 * no built instance between calls.
 */
package com.evtetec.wdpro.profile_ui.utils;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

public final class LoginAnalytics_Factory implements Factory<LoginAnalytics> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Context> contextProvider;

  public LoginAnalytics_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Context> contextProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call yields a new LoginAnalytics. Whether the three dependencies are shared between calls
   * depends only on how their providers are scoped.
   */
  @Override
  public LoginAnalytics get() {
    return newInstance(analyticsHelperProvider.get(), authenticationManagerProvider.get(), contextProvider.get());
  }

  public static LoginAnalytics_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Context> contextProvider) {
    return new LoginAnalytics_Factory(analyticsHelperProvider, authenticationManagerProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the object directly, without
   * going through the providers.
   */
  public static LoginAnalytics newInstance(AnalyticsHelper analyticsHelper,
      AuthenticationManager authenticationManager, Context context) {
    return new LoginAnalytics(analyticsHelper, authenticationManager, context);
  }
}
