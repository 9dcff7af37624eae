/*
 * Dagger factory for the AnalyticsHelper binding. Each get() fetches an AdobeAnalyticsHelper from
 * its provider and passes it through HKDLModule.provideAnalyticsHelper. A null result becomes a
 * NullPointerException instead of being handed to callers.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final HKDLModule module;
  private final Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider;

  public HKDLModule_ProvideAnalyticsHelperFactory(HKDLModule module,
      Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider) {
    // Checked only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert adobeAnalyticsHelperProvider != null;
    this.adobeAnalyticsHelperProvider = adobeAnalyticsHelperProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // Whether repeated calls return the same helper depends on the injected provider, since this
    // factory caches nothing.
    AnalyticsHelper provided = module.provideAnalyticsHelper(adobeAnalyticsHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AnalyticsHelper> create(HKDLModule module,
      Provider<AdobeAnalyticsHelper> adobeAnalyticsHelperProvider) {
    return new HKDLModule_ProvideAnalyticsHelperFactory(module, adobeAnalyticsHelperProvider);
  }
}
