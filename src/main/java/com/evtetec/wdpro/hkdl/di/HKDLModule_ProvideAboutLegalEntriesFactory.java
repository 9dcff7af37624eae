/*
 * Provides the about legal entries as a Dagger Factory<List<LegalEntry>> by calling
 * HKDLModule.provideAboutLegalEntries, which takes no other inputs.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.model.LegalEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HKDLModule_ProvideAboutLegalEntriesFactory implements Factory<List<LegalEntry>> {
  private HKDLModule module;

  public HKDLModule_ProvideAboutLegalEntriesFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public List<LegalEntry> get() {
    return provideInstance(module);
  }

  public static List<LegalEntry> provideInstance(HKDLModule module) {
    return proxyProvideAboutLegalEntries(module);
  }

  public static HKDLModule_ProvideAboutLegalEntriesFactory create(HKDLModule module) {
    return new HKDLModule_ProvideAboutLegalEntriesFactory(module);
  }

  public static List<LegalEntry> proxyProvideAboutLegalEntries(HKDLModule instance) {
    // A null list from the module is rejected with NullPointerException carrying this message, so
    // consumers can iterate the result without checking for null.
    return Preconditions.checkNotNull(instance.provideAboutLegalEntries(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
