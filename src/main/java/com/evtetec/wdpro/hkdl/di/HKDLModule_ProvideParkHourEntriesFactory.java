/*
 * Supplies the list of ParkHourEntry values returned by HKDLModule.provideParkHourEntries, which
 * takes no inputs. get() passes through provideInstance to proxyProvideParkHourEntries, so each
 * call invokes the module again, and this factory stores no list.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.model.ParkHourEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HKDLModule_ProvideParkHourEntriesFactory
    implements Factory<List<ParkHourEntry>> {
  private final HKDLModule module;

  public HKDLModule_ProvideParkHourEntriesFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public List<ParkHourEntry> get() {
    return provideInstance(module);
  }

  public static List<ParkHourEntry> provideInstance(HKDLModule module) {
    return proxyProvideParkHourEntries(module);
  }

  public static HKDLModule_ProvideParkHourEntriesFactory create(HKDLModule module) {
    return new HKDLModule_ProvideParkHourEntriesFactory(module);
  }

  public static List<ParkHourEntry> proxyProvideParkHourEntries(HKDLModule instance) {
    // An empty list passes this check; only a null list throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideParkHourEntries(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
