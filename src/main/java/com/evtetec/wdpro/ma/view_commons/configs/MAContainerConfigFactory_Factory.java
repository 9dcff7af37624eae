/*
 * Builds MAContainerConfigFactory objects for a Dagger graph. It holds two providers, and each
 * get() call asks both for their current value and passes them to the constructor through
 * newInstance. The static create method wraps the providers without resolving them, so dependency
 * lookup is deferred until get() runs.
 */
package com.evtetec.wdpro.ma.view_commons.configs;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec;
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer;
import com.evtetec.wdpro.ma.view_commons.dimension.MAPaddingFactory;

import javax.inject.Provider;

public final class MAContainerConfigFactory_Factory implements Factory<MAContainerConfigFactory> {
  private final Provider<MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>> dimensionTransformerProvider;

  private final Provider<MAPaddingFactory> paddingFactoryProvider;

  public MAContainerConfigFactory_Factory(
      Provider<MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>> dimensionTransformerProvider,
      Provider<MAPaddingFactory> paddingFactoryProvider) {
    this.dimensionTransformerProvider = dimensionTransformerProvider;
    this.paddingFactoryProvider = paddingFactoryProvider;
  }

  @Override
  public MAContainerConfigFactory get() {
    // Both providers are asked on every call, so whether the dependencies are shared or new is
    // decided by the providers' own scoping, not here.
    return newInstance(dimensionTransformerProvider.get(), paddingFactoryProvider.get());
  }

  public static MAContainerConfigFactory_Factory create(
      Provider<MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>> dimensionTransformerProvider,
      Provider<MAPaddingFactory> paddingFactoryProvider) {
    return new MAContainerConfigFactory_Factory(dimensionTransformerProvider, paddingFactoryProvider);
  }

  /**
   * Lets a caller build the factory directly from already-resolved dependencies, bypassing the
   * providers.
   */
  public static MAContainerConfigFactory newInstance(
      MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx> dimensionTransformer,
      MAPaddingFactory paddingFactory) {
    return new MAContainerConfigFactory(dimensionTransformer, paddingFactory);
  }
}
