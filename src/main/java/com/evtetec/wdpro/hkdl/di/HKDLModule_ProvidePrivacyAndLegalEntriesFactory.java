/*
 * Supplies the list of LegalEntry values from HKDLModule.providePrivacyAndLegalEntries, which
 * takes no inputs. get() routes through provideInstance to proxyProvidePrivacyAndLegalEntries and
 * calls the module on every request, with nothing cached in between.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.model.LegalEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HKDLModule_ProvidePrivacyAndLegalEntriesFactory
    implements Factory<List<LegalEntry>> {
  private HKDLModule module;

  public HKDLModule_ProvidePrivacyAndLegalEntriesFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public List<LegalEntry> get() {
    return provideInstance(module);
  }

  public static List<LegalEntry> provideInstance(HKDLModule module) {
    return proxyProvidePrivacyAndLegalEntries(module);
  }

  public static HKDLModule_ProvidePrivacyAndLegalEntriesFactory create(HKDLModule module) {
    return new HKDLModule_ProvidePrivacyAndLegalEntriesFactory(module);
  }

  public static List<LegalEntry> proxyProvidePrivacyAndLegalEntries(HKDLModule instance) {
    // Only a null list fails, with NullPointerException and this message; an empty list is
    // returned as it is.
    return Preconditions.checkNotNull(
        instance.providePrivacyAndLegalEntries(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
