/*
 * Creates a FacilityDetailScreenConfigs around a SectionRegistry by calling its constructor
 * directly. No AdapterModule method is involved and there is no null check on the result.
 */
package app.di.adapter;

import app.facility.list.SectionRegistry;
import dagger.internal.Factory;

public final class FacilityDetailScreenConfigsFactory implements Factory<FacilityDetailScreenConfigs> {
  /**
   * Yields the SectionRegistry that becomes the only constructor argument.
   */
  private final javax.inject.Provider<SectionRegistry> facilityDetailScreenConfigsWrapperProvider;

  public FacilityDetailScreenConfigsFactory(
      final javax.inject.Provider<SectionRegistry> facilityDetailScreenConfigsWrapperProvider) {
    this.facilityDetailScreenConfigsWrapperProvider = facilityDetailScreenConfigsWrapperProvider;
  }

  public static FacilityDetailScreenConfigsFactory create(
      final javax.inject.Provider<SectionRegistry> facilityDetailScreenConfigsWrapperProvider) {
    return new FacilityDetailScreenConfigsFactory(facilityDetailScreenConfigsWrapperProvider);
  }

  @Override
  public FacilityDetailScreenConfigs get() {
    return provide(facilityDetailScreenConfigsWrapperProvider.get());
  }

  /**
   * Each call builds a new instance, so two calls with the same registry give two distinct
   * configs.
   */
  public static FacilityDetailScreenConfigs provide(final SectionRegistry sectionRegistry) {
    return new FacilityDetailScreenConfigs(sectionRegistry);
  }
}
