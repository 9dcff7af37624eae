/*
 * A Dagger Factory for WaitTimeStrategy. It holds one provider for each of the six constructor
 * dependencies and resolves all of them on each get() to build a fresh strategy. newInstance lets
 * callers pass the dependencies directly.
 */
package app.facet.status;

import android.content.Context;

import app.facility.map2.FacilityConfig;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

public final class WaitTimeStrategy_Factory implements Factory<WaitTimeStrategy> {
  /**
   * Supplies the Android context used for string lookups.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  /**
   * Supplies the dining formatter that WaitTimeStrategy uses for dining summaries.
   */
  private final Provider<DiningFacetFormatter> diningFacetStrategyProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * Supplies the localizer applied to wait-time format strings.
   */
  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public WaitTimeStrategy_Factory(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<DiningFacetFormatter> diningFacetStrategyProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.diningFacetStrategyProvider = diningFacetStrategyProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  /**
   * Static creation entry point. It only wraps the six providers and resolves none of them.
   */
  public static WaitTimeStrategy_Factory create(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<DiningFacetFormatter> diningFacetStrategyProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new WaitTimeStrategy_Factory(contextProvider, timeProvider, diningFacetStrategyProvider, facilityConfigProvider, liveConfigurationsProvider, glueTextUtilProvider);
  }

  /**
   * Builds the strategy from already resolved dependencies, in the constructor's parameter order.
   */
  public static WaitTimeStrategy newInstance(Context context, DateUtils time,
      DiningFacetFormatter diningFacetStrategy, FacilityConfig facilityConfig,
      LiveConfigurations liveConfigurations, GlueTextLocalizer glueTextUtil) {
    return new WaitTimeStrategy(context, time, diningFacetStrategy, facilityConfig, liveConfigurations, glueTextUtil);
  }

  @Override
  public WaitTimeStrategy get() {
    // Every call resolves all six providers again, so scoping rests with the providers' bindings.
    return newInstance(contextProvider.get(), timeProvider.get(), diningFacetStrategyProvider.get(), facilityConfigProvider.get(), liveConfigurationsProvider.get(), glueTextUtilProvider.get());
  }
}
