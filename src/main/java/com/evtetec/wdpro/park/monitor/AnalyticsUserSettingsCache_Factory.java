/*
 * Supplies AnalyticsUserSettingsCache objects through Dagger's Factory interface; because the
 * cache takes no dependencies, one stateless shared factory serves all callers and each get builds
 * a fresh cache.
 */
package com.evtetec.wdpro.park.monitor;

import dagger.internal.Factory;

public final class AnalyticsUserSettingsCache_Factory implements Factory<AnalyticsUserSettingsCache> {
  private static final AnalyticsUserSettingsCache_Factory INSTANCE = new AnalyticsUserSettingsCache_Factory();

  @Override
  public AnalyticsUserSettingsCache get() {
    return provideInstance();
  }

  public static AnalyticsUserSettingsCache provideInstance() {
    return new AnalyticsUserSettingsCache();
  }

  public static AnalyticsUserSettingsCache_Factory create() {
    return INSTANCE;
  }
}
