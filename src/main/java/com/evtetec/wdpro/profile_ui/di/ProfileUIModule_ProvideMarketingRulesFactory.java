/*
 * Produces MarketingRules by handing a LegalRulesService, taken from its Provider on each get(),
 * to ProfileUIModule's provider method, then null-checking what comes back.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.profile_ui.manager.LegalRulesService;
import com.evtetec.wdpro.profile_ui.model.MarketingRules;

import javax.inject.Provider;

public final class ProfileUIModule_ProvideMarketingRulesFactory implements Factory<MarketingRules> {
  private final ProfileUIModule module;

  private final Provider<LegalRulesService> legalRulesServiceProvider;

  public ProfileUIModule_ProvideMarketingRulesFactory(ProfileUIModule module, Provider<LegalRulesService> legalRulesServiceProvider) {
    this.module = module;
    this.legalRulesServiceProvider = legalRulesServiceProvider;
  }

  @Override
  public MarketingRules get() {
    // The service is resolved anew on every call and no rules object is kept, so each get()
    // reaches the module again.
    return provideMarketingRules(module, legalRulesServiceProvider.get());
  }

  public static ProfileUIModule_ProvideMarketingRulesFactory create(ProfileUIModule module, Provider<LegalRulesService> legalRulesServiceProvider) {
    return new ProfileUIModule_ProvideMarketingRulesFactory(module, legalRulesServiceProvider);
  }
  public static MarketingRules provideMarketingRules(ProfileUIModule instance, LegalRulesService legalRulesService) {
    // Throws a NullPointerException when the module returns null, rather than injecting a missing
    // rules object.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingRules(legalRulesService));
  }
}
