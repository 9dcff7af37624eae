/*
 * Dagger factory for TimesGuideStatusStrategy. It keeps one provider for each constructor argument
 * and builds a strategy on every get by asking each provider for a value. The static create wraps
 * the providers, and provideInstance does the construction so it can be called without a factory
 * instance.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimesGuideStatusStrategy_Factory implements Factory<TimesGuideStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<DiningFacetStrategy> diningFacetStrategyProvider;

  public TimesGuideStatusStrategy_Factory(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
  }

  @Override
  public TimesGuideStatusStrategy get() {
    // Each call builds a new strategy, and nothing is cached here.
    return provideInstance(contextProvider, timeProvider, diningFacetStrategyProvider);
  }

  public static TimesGuideStatusStrategy provideInstance(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
    // Arguments must stay in constructor order: context, time, dining strategy. Each provider is
    // queried once per construction.
    return new TimesGuideStatusStrategy(
        contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get());
  }

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public static TimesGuideStatusStrategy_Factory create(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider,
      Provider<DiningFacetStrategy> diningFacetStrategyProvider) {
    return new TimesGuideStatusStrategy_Factory(contextProvider, timeProvider, diningFacetStrategyProvider);
  }
}
