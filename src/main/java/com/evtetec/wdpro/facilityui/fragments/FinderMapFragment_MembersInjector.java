/*
 * Dagger members injector that fills FinderMapFragment's injected fields from three providers,
 * after the DisneyMapFragment fields. The asserts in the constructor run only when assertions are
 * enabled. injectMembers calls get on each provider, so whether instances are shared depends on
 * each binding's scope.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.maps.DisneyMapFragment;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class FinderMapFragment_MembersInjector implements MembersInjector<FinderMapFragment> {
  private final MembersInjector<DisneyMapFragment> supertypeInjector;
  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;
  private final Provider<Time> timeProvider;
  private final Provider<List<Property>> propertiesProvider;

  public FinderMapFragment_MembersInjector(
      MembersInjector<DisneyMapFragment> supertypeInjector,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<Time> timeProvider,
      Provider<List<Property>> propertiesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public void injectMembers(FinderMapFragment instance) {
    // A null instance always fails here, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so the base fragment's injected state exists before
    // this class's fields are set.
    supertypeInjector.injectMembers(instance);
    instance.facetCategoryConfig = facetCategoryConfigProvider.get();
    instance.time = timeProvider.get();
    instance.properties = propertiesProvider.get();
  }

  /**
   * Static factory that matches the constructor's parameters in the same order.
   */
  public static MembersInjector<FinderMapFragment> create(
      MembersInjector<DisneyMapFragment> supertypeInjector,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<Time> timeProvider,
      Provider<List<Property>> propertiesProvider) {
    return new FinderMapFragment_MembersInjector(
        supertypeInjector, facetCategoryConfigProvider, timeProvider, propertiesProvider);
  }
}
