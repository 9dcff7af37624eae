/*
 * Dagger factory for FacilityTitleDelegateAdapter that builds a new adapter from a
 * FacilityStatusRule provider and a Context provider on every request.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityTitleDelegateAdapter_Factory implements Factory<FacilityTitleDelegateAdapter> {
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  private final Provider<Context> contextProvider;

  public FacilityTitleDelegateAdapter_Factory(Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<Context> contextProvider) {
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityTitleDelegateAdapter get() {
    // No caching: every call reads both providers and returns a new adapter.
    return provideInstance(facilityStatusRuleProvider, contextProvider);
  }

  public static FacilityTitleDelegateAdapter provideInstance(
      Provider<FacilityStatusRule> facilityStatusRuleProvider,  Provider<Context> contextProvider) {
    // Reads the providers in constructor order, status rule first and context second.
    return new FacilityTitleDelegateAdapter(facilityStatusRuleProvider.get(),contextProvider.get());
  }

  public static FacilityTitleDelegateAdapter_Factory create(
      Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<Context> contextProvider) {
    // Static entry point that only stores the providers; they are read later, in get.
    return new FacilityTitleDelegateAdapter_Factory(facilityStatusRuleProvider, contextProvider);
  }
}
