/*
 * Builds PrivateEventFacetStatusStrategy objects from context, DateUtils and localizer providers.
 * get() reads each provider once per call and passes the values to newInstance, so every call
 * constructs a new strategy. create is the static way to build the factory, and newInstance lets a
 * caller skip the providers and supply values directly.
 */
package app.facet.status;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import com.evtetec.wdpro.commons.DateUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateEventFacetStatusStrategyFactory implements Factory<PrivateEventFacetStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public PrivateEventFacetStatusStrategyFactory(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  @Override
  public PrivateEventFacetStatusStrategy get() {
    // Provider order follows the constructor's argument order: context, time, then localizer.
    return newInstance(contextProvider.get(), timeProvider.get(), glueTextUtilProvider.get());
  }

  public static PrivateEventFacetStatusStrategyFactory create(Provider<Context> contextProvider,
      Provider<DateUtils> timeProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
    // No provider is read here; the values are resolved lazily in get().
    return new PrivateEventFacetStatusStrategyFactory(contextProvider, timeProvider, glueTextUtilProvider);
  }

  public static PrivateEventFacetStatusStrategy newInstance(Context context, DateUtils time,
      GlueTextLocalizer glueTextUtil) {
    return new PrivateEventFacetStatusStrategy(context, time, glueTextUtil);
  }
}
