/*
 * Supplies the Time value from HKDLModule.provideTime, which takes no inputs. get() goes through
 * provideInstance to proxyProvideTime, so every request calls the module again, and this factory
 * stores no Time.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideTimeFactory implements Factory<Time> {
  private final HKDLModule module;

  public HKDLModule_ProvideTimeFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public Time get() {
    return provideInstance(module);
  }

  public static Time provideInstance(HKDLModule module) {
    return proxyProvideTime(module);
  }

  public static HKDLModule_ProvideTimeFactory create(HKDLModule module) {
    return new HKDLModule_ProvideTimeFactory(module);
  }

  public static Time proxyProvideTime(HKDLModule instance) {
    // A null Time throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTime(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
