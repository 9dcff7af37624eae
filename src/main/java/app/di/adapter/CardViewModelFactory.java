/*
 * Supplies CardViewModel instances to Dagger by pulling a FacilityUiCallback and two CtaProvider
 * values from injected providers and passing them to the CardViewModel constructor. get() resolves
 * all three providers on every call, in constructor argument order, and this class keeps no
 * instance between calls.
 */
package app.di.adapter;

import app.facilities.ui.FacilityUiCallback;
import finder.cta2.CtaProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardViewModelFactory implements Factory<CardViewModel> {
  private final Provider<FacilityUiCallback<?>> providerProvider;

  private final Provider<CtaProvider> ctaProvider;

  /**
   * Second CtaProvider source, bound separately from ctaProvider; the two are passed positionally,
   * so swapping them swaps the rows' providers.
   */
  private final Provider<CtaProvider> ctaProviderSecondRowProvider;

  public CardViewModelFactory(Provider<FacilityUiCallback<?>> providerProvider, Provider<CtaProvider> ctaProvider, Provider<CtaProvider> ctaProviderSecondRowProvider) {
    this.providerProvider = providerProvider;
    this.ctaProvider = ctaProvider;
    this.ctaProviderSecondRowProvider = ctaProviderSecondRowProvider;
  }

  @Override 
  public CardViewModel get() {
    return newCardViewModel(providerProvider.get(), ctaProvider.get(), ctaProviderSecondRowProvider.get());
  }

  public static CardViewModelFactory create(Provider<FacilityUiCallback<?>> providerProvider, Provider<CtaProvider> ctaProvider, Provider<CtaProvider> ctaProviderSecondRowProvider) {
    return new CardViewModelFactory(providerProvider, ctaProvider, ctaProviderSecondRowProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; unlike the module-backed factories
   * here, it applies no null check.
   */
  public static CardViewModel newCardViewModel(FacilityUiCallback<?> callback, CtaProvider ctaProvider, CtaProvider ctaProviderSecondRow) {
    return new CardViewModel(callback, ctaProvider, ctaProviderSecondRow);
  }
}
