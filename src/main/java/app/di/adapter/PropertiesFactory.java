/*
 * Builds a FacilityLocationRule from a list of FacilityInfo by passing the list to
 * AdapterModule.provideItemCollection. The list is taken from its provider on each get() and
 * forwarded unchanged; this factory inspects neither its size nor its contents.
 */
package app.di.adapter;

import app.facet.status.FacilityLocationRule;
import app.facility.list.FacilityInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PropertiesFactory implements Factory<FacilityLocationRule> {
  private final AdapterModule module;
  /**
   * Supplies the whole List<FacilityInfo>; an empty list is passed through like any other, and
   * only the module decides what it means.
   */
  private final javax.inject.Provider<List<FacilityInfo>> propertiesProvider;

  public PropertiesFactory(final AdapterModule module,
      final javax.inject.Provider<List<FacilityInfo>> propertiesProvider) {
    this.module = module;
    this.propertiesProvider = propertiesProvider;
  }

  public static PropertiesFactory create(final AdapterModule module,
      final javax.inject.Provider<List<FacilityInfo>> propertiesProvider) {
    return new PropertiesFactory(module, propertiesProvider);
  }

  @Override
  public FacilityLocationRule get() {
    return provide(module, propertiesProvider.get());
  }

  /**
   * Throws NullPointerException if provideItemCollection returns null, so the rule handed out is
   * never null.
   */
  public static FacilityLocationRule provide(final AdapterModule module,
      final List<FacilityInfo> properties) {
    return Preconditions.checkNotNullFromProvides(module.provideItemCollection(properties));
  }
}
