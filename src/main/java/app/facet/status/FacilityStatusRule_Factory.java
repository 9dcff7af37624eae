/*
 * A Dagger Factory for FacilityStatusRule. Each get() asks the provider for the strategy list and
 * builds a new rule from it. This class keeps no instance between calls.
 */
package app.facet.status;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FacilityStatusRule_Factory implements Factory<FacilityStatusRule> {
  private final Provider<List<FacilityStatusStrategy>> strategiesProvider;

  public FacilityStatusRule_Factory(Provider<List<FacilityStatusStrategy>> strategiesProvider) {
    this.strategiesProvider = strategiesProvider;
  }

  public static FacilityStatusRule_Factory create(
      Provider<List<FacilityStatusStrategy>> strategiesProvider) {
    return new FacilityStatusRule_Factory(strategiesProvider);
  }

  /**
   * Builds a rule directly from a list. Dagger code uses it to skip the provider.
   */
  public static FacilityStatusRule newInstance(List<FacilityStatusStrategy> strategies) {
    return new FacilityStatusRule(strategies);
  }

  @Override
  public FacilityStatusRule get() {
    // Resolves the provider on every call, so the scope of the list is decided by whoever binds
    // it.
    return newInstance(strategiesProvider.get());
  }
}
