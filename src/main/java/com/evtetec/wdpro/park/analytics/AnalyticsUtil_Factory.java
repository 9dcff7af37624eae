/*
 * Dagger factory for `AnalyticsUtil`, which is built with its no-argument constructor and then
 * filled by field injection. `provideInstance` pulls a `Context`, an analytics helper and a
 * user-settings cache from their providers. It passes each one through the members injector before
 * returning the instance. `newAnalyticsUtil` returns an instance with none of these fields set.
 */
package com.evtetec.wdpro.park.analytics;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsUtil_Factory implements Factory<AnalyticsUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider;

  public AnalyticsUtil_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.analyticsUserSettingsCacheProvider = analyticsUserSettingsCacheProvider;
  }

  @Override
  public AnalyticsUtil get() {
    return provideInstance(contextProvider, analyticsHelperProvider, analyticsUserSettingsCacheProvider);
  }

  public static AnalyticsUtil provideInstance(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider) {
    // Nothing is passed to the constructor, so the three fields stay null until the injector calls
    // below run.
    AnalyticsUtil instance = new AnalyticsUtil();
    // Injection order is context, then analytics helper, then settings cache. The instance is
    // returned only after all three are set.
    AnalyticsUtil_MembersInjector.injectContext(instance, contextProvider.get());
    AnalyticsUtil_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AnalyticsUtil_MembersInjector.injectAnalyticsUserSettingsCache(instance, analyticsUserSettingsCacheProvider.get());
    return instance;
  }

  public static AnalyticsUtil_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AnalyticsUserSettingsCache> analyticsUserSettingsCacheProvider) {
    return new AnalyticsUtil_Factory(contextProvider, analyticsHelperProvider, analyticsUserSettingsCacheProvider);
  }

  /**
   * No injection happens here; the caller must set all three fields before the instance is used.
   */
  public static AnalyticsUtil newAnalyticsUtil() {
    return new AnalyticsUtil();
  }
}
