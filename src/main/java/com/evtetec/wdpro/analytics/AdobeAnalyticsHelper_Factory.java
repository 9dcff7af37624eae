/*
 * Dagger factory that builds an AdobeAnalyticsHelper. Both providers are stored at construction
 * and queried only in get(), so every get() asks them again and returns a new helper rather than a
 * cached one.
 */
package com.evtetec.wdpro.analytics;

import app.tracking.CrashHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeAnalyticsHelper_Factory implements Factory<AdobeAnalyticsHelper> {
  private final Provider<AnalyticsEnvironment> analyticsEnvironmentProvider;
  private final Provider<CrashHelper> crashHelperProvider;

  public AdobeAnalyticsHelper_Factory(Provider<AnalyticsEnvironment> analyticsEnvironmentProvider, Provider<CrashHelper> crashHelperProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert analyticsEnvironmentProvider != null;
    this.analyticsEnvironmentProvider = analyticsEnvironmentProvider;
    assert crashHelperProvider != null;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public AdobeAnalyticsHelper get() {    
    return new AdobeAnalyticsHelper(analyticsEnvironmentProvider.get(), crashHelperProvider.get());
  }

  public static Factory<AdobeAnalyticsHelper> create(Provider<AnalyticsEnvironment> analyticsEnvironmentProvider, Provider<CrashHelper> crashHelperProvider) {   
    return new AdobeAnalyticsHelper_Factory(analyticsEnvironmentProvider, crashHelperProvider);
  }
}
