/*
 * Dagger factory for ImageAdapter2. Each get() pulls a Context, a FacilityConfig and a
 * GlueTextLocalizer from its three providers and passes them, in that order, to a new
 * ImageAdapter2, so every call returns a fresh adapter. create() wraps ready providers in a
 * factory, and newInstance() builds an adapter straight from values already in hand.
 */
package app.finder.detail;

import android.content.Context;

import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDetailAdapterFactory implements Factory<ImageAdapter2> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  public FacilityDetailAdapterFactory(Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
  }

  public static FacilityDetailAdapterFactory create(Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider) {
    return new FacilityDetailAdapterFactory(contextProvider, facilityConfigProvider, glueTextUtilProvider);
  }

  public static ImageAdapter2 newInstance(Context context, FacilityConfig facilityConfig,
      GlueTextLocalizer glueTextUtil) {
    return new ImageAdapter2(context, facilityConfig, glueTextUtil);
  }

  @Override
  public ImageAdapter2 get() {
    // Argument order must match the ImageAdapter2 constructor: context, config, localizer.
    return newInstance(contextProvider.get(), facilityConfigProvider.get(), glueTextUtilProvider.get());
  }
}
