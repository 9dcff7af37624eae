/*
 * Supplies the color drawable factory that MADrawableSpecModule produces from an
 * MAColorDrawableFactory. get resolves that provider and passes the result, together with the
 * module held since construction, to the static provide method. The result is widened to the
 * wildcard MADrawableFactory type, so it can be handled alongside the other drawable factories.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAColorDrawableFactory;
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactory;

import javax.inject.Provider;

public final class MADrawableSpecModule_ProvideColorDrawableFactory$ma_images_releaseFactory implements Factory<MADrawableFactory<?>> {
  private final MADrawableSpecModule module;

  private final Provider<MAColorDrawableFactory> colorDrawableFactoryProvider;

  public MADrawableSpecModule_ProvideColorDrawableFactory$ma_images_releaseFactory(
      MADrawableSpecModule module,
      Provider<MAColorDrawableFactory> colorDrawableFactoryProvider) {
    this.module = module;
    this.colorDrawableFactoryProvider = colorDrawableFactoryProvider;
  }

  @Override
  public MADrawableFactory<?> get() {
    return provideColorDrawableFactory$ma_images_release(module, colorDrawableFactoryProvider.get());
  }

  public static MADrawableSpecModule_ProvideColorDrawableFactory$ma_images_releaseFactory create(
      MADrawableSpecModule module, Provider<MAColorDrawableFactory> colorDrawableFactoryProvider) {
    return new MADrawableSpecModule_ProvideColorDrawableFactory$ma_images_releaseFactory(module, colorDrawableFactoryProvider);
  }

  public static MADrawableFactory<?> provideColorDrawableFactory$ma_images_release(
      MADrawableSpecModule instance, MAColorDrawableFactory colorDrawableFactory) {
    // The module method's result is checked for null before it is returned, so a null from the
    // module fails here with a NullPointerException rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideColorDrawableFactory$ma_images_release(colorDrawableFactory));
  }
}
