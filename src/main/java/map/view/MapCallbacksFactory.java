/*
 * Dagger factory that produces MapUnavailableFragment objects from a FinderConfigSource and an
 * AnalyticsHelper, each drawn from a stored provider.
 */
package map.view;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import app.facility.data.FinderConfigSource;

import javax.inject.Provider;

public final class MapCallbacksFactory implements dagger.internal.Factory<MapUnavailableFragment> {
  private final Provider<FinderConfigSource> finderConfigurationRepositoryProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public MapCallbacksFactory(Provider<FinderConfigSource> finderConfigurationRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.finderConfigurationRepositoryProvider = finderConfigurationRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MapCallbacksFactory create(
      Provider<FinderConfigSource> finderConfigurationRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new MapCallbacksFactory(finderConfigurationRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static MapUnavailableFragment newInstance(FinderConfigSource finderConfigurationRepository,
      AnalyticsHelper analyticsHelper) {
    return new MapUnavailableFragment(finderConfigurationRepository, analyticsHelper);
  }

  @Override
  public MapUnavailableFragment get() {
    // Both providers are queried on every get, the finder configuration first, so each call
    // constructs a new fragment and none is cached here.
    return newInstance(finderConfigurationRepositoryProvider.get(), analyticsHelperProvider.get());
  }
}
