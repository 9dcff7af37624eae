/*
 * Creates a CastAsGuestManagerImpl around a CastAsGuestApiClient pulled from its provider,
 * building a new manager on every get call. The static newInstance path skips the provider when a
 * client is already at hand.
 */
package com.evtetec.wdpro.profile_ui.manager;

import dagger.internal.Factory;

import com.evtetec.wdpro.service.business.CastAsGuestApiClient;

import javax.inject.Provider;

public final class CastAsGuestManagerImpl_Factory implements Factory<CastAsGuestManagerImpl> {
  private final Provider<CastAsGuestApiClient> castAsGuestApiClientProvider;

  public CastAsGuestManagerImpl_Factory(
      Provider<CastAsGuestApiClient> castAsGuestApiClientProvider) {
    this.castAsGuestApiClientProvider = castAsGuestApiClientProvider;
  }

  @Override
  public CastAsGuestManagerImpl get() {
    return newInstance(castAsGuestApiClientProvider.get());
  }

  public static CastAsGuestManagerImpl_Factory create(
      Provider<CastAsGuestApiClient> castAsGuestApiClientProvider) {
    return new CastAsGuestManagerImpl_Factory(castAsGuestApiClientProvider);
  }

  public static CastAsGuestManagerImpl newInstance(CastAsGuestApiClient castAsGuestApiClient) {
    // The client argument goes to the constructor unchanged, with no null check here.
    return new CastAsGuestManagerImpl(castAsGuestApiClient);
  }
}
