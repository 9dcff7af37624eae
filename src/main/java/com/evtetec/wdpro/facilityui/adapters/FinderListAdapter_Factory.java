/*
 * Builds FinderListAdapter instances for Dagger's object graph. Each call to get() pulls one value
 * from each of the four providers, passes them to the adapter's constructor, then runs the members
 * injector on the new adapter before returning it, so no instance is cached here.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.Property;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FinderListAdapter_Factory implements Factory<FinderListAdapter> {
  private final MembersInjector<FinderListAdapter> membersInjector;
  private final Provider<Time> timeProvider;
  private final Provider<FacetCategoryConfig> facetCategoryConfigProvider;
  private final Provider<List<Property>> propertiesProvider;
  private final Provider<Context> contextProvider;

  public FinderListAdapter_Factory(MembersInjector<FinderListAdapter> membersInjector,
      Provider<Time> timeProvider,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<Context> contextProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert facetCategoryConfigProvider != null;
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    assert propertiesProvider != null;
    this.propertiesProvider = propertiesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public FinderListAdapter get() {  
    FinderListAdapter instance =
		new FinderListAdapter(
        timeProvider.get(), facetCategoryConfigProvider.get(), propertiesProvider.get(), contextProvider.get());
    // Field injection runs after the constructor, so injected members are still unset while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that just calls the constructor with the same five arguments.
   */
  public static Factory<FinderListAdapter> create(MembersInjector<FinderListAdapter> membersInjector,
      Provider<Time> timeProvider,
      Provider<FacetCategoryConfig> facetCategoryConfigProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<Context> contextProvider) {  
    return new FinderListAdapter_Factory(membersInjector, timeProvider, facetCategoryConfigProvider, propertiesProvider, contextProvider);
  }
}
