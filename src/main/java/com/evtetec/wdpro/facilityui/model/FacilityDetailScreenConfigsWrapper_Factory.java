/*
 * Dagger Factory that creates FacilityDetailScreenConfigsWrapper from two map providers, one of
 * section adapters by view type and one of detail screen configs by facility category kind. get()
 * and the static provideInstance take the same path, while create() only stores the providers
 * without reading them.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FacilityDetailScreenConfigsWrapper_Factory
    implements Factory<FacilityDetailScreenConfigsWrapper> {
  private final Provider<Map<Integer, DelegateAdapter>> sectionsProvider;

  private final Provider<Map< FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider;

  public FacilityDetailScreenConfigsWrapper_Factory(
      Provider<Map<Integer, DelegateAdapter>> sectionsProvider, Provider<Map< FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider) {
    this.sectionsProvider = sectionsProvider;
    this.defaultsProvider = defaultsProvider;
  }

  @Override
  public FacilityDetailScreenConfigsWrapper get() {
    return provideInstance(sectionsProvider, defaultsProvider);
  }

  public static FacilityDetailScreenConfigsWrapper provideInstance(
      Provider<Map<Integer, DelegateAdapter>> sectionsProvider, Provider<Map< FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider) {
    // Both providers are read on every call and a new wrapper is built each time; this method does
    // not cache, even though the wrapper class is marked @Singleton.
    return new FacilityDetailScreenConfigsWrapper(sectionsProvider.get(), defaultsProvider.get());
  }

  public static FacilityDetailScreenConfigsWrapper_Factory create(
      Provider<Map<Integer, DelegateAdapter>> sectionsProvider, Provider<Map< FacilityType.FacilityTypes, DetailScreenConfig>> defaultsProvider) {
    // Only wraps the providers; no map is fetched until get() or provideInstance runs.
    return new FacilityDetailScreenConfigsWrapper_Factory(sectionsProvider, defaultsProvider);
  }
}
