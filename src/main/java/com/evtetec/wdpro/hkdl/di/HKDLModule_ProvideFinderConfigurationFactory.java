/*
 * Supplies the FinderConfiguration from HKDLModule.provideFinderConfiguration, which takes no
 * inputs. get() and the static provideInstance both end in proxyProvideFinderConfiguration, so
 * each call reaches the module again and nothing is cached here.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.finder.FinderConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideFinderConfigurationFactory
    implements Factory<FinderConfiguration> {
  private final HKDLModule module;

  public HKDLModule_ProvideFinderConfigurationFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public FinderConfiguration get() {
    return provideInstance(module);
  }

  public static FinderConfiguration provideInstance(HKDLModule module) {
    return proxyProvideFinderConfiguration(module);
  }

  public static HKDLModule_ProvideFinderConfigurationFactory create(HKDLModule module) {
    return new HKDLModule_ProvideFinderConfigurationFactory(module);
  }

  public static FinderConfiguration proxyProvideFinderConfiguration(HKDLModule instance) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideFinderConfiguration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
