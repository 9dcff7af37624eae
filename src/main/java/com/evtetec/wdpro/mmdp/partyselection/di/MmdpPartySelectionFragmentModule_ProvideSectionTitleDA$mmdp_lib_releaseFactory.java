/*
 * Supplies the section-title row delegate for the party-selection list. get() obtains a
 * SectionTitleDA from its provider and passes it through the module, which returns it as a
 * wildcard ViewHolderDelegate. Each call repeats both steps, and a null module result throws.
 */
package com.evtetec.wdpro.mmdp.partyselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.SectionTitleDA;

import javax.inject.Provider;

public final class MmdpPartySelectionFragmentModule_ProvideSectionTitleDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
  private final MmdpPartySelectionFragmentModule module;

  /**
   * Read lazily in get(). The factory itself never stores a SectionTitleDA.
   */
  private final Provider<SectionTitleDA> sectionTitleDaProvider;

  public MmdpPartySelectionFragmentModule_ProvideSectionTitleDA$mmdp_lib_releaseFactory(
      MmdpPartySelectionFragmentModule module, Provider<SectionTitleDA> sectionTitleDaProvider) {
    this.module = module;
    this.sectionTitleDaProvider = sectionTitleDaProvider;
  }

  @Override
  public ViewHolderDelegate<?, ?> get() {
    // One provider call and one module call happen per get(). Two calls give the same delegate
    // only if the provider itself returns a shared instance.
    return provideSectionTitleDA$mmdp_lib_release(module, sectionTitleDaProvider.get());
  }

  public static MmdpPartySelectionFragmentModule_ProvideSectionTitleDA$mmdp_lib_releaseFactory create(
      MmdpPartySelectionFragmentModule module, Provider<SectionTitleDA> sectionTitleDaProvider) {
    return new MmdpPartySelectionFragmentModule_ProvideSectionTitleDA$mmdp_lib_releaseFactory(module, sectionTitleDaProvider);
  }

  public static ViewHolderDelegate<?, ?> provideSectionTitleDA$mmdp_lib_release(
      MmdpPartySelectionFragmentModule module, SectionTitleDA sectionTitleDa) {
    // NullPointerException is thrown if the module yields null for the delegate.
    return Preconditions.checkNotNullFromProvides(module.provideSectionTitleDA$mmdp_lib_release(sectionTitleDa));
  }
}
