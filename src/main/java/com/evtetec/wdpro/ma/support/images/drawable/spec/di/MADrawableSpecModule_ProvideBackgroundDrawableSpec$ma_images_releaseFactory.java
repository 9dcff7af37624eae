/*
 * Supplies the background drawable factory that MADrawableSpecModule builds from a gradient
 * drawable factory. get resolves the gradient factory provider and then delegates to the static
 * provide method. That method calls the module's own provides method and rejects a null result.
 * The declared type is the wildcard MADrawableFactory, so this value shares one binding type with
 * the color and peptasia drawable factories.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactory;
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAGradientDrawableFactory;

import javax.inject.Provider;

public final class MADrawableSpecModule_ProvideBackgroundDrawableSpec$ma_images_releaseFactory implements Factory<MADrawableFactory<?>> {
  private final MADrawableSpecModule module;

  private final Provider<MAGradientDrawableFactory> backgroundDrawableFactoryProvider;

  public MADrawableSpecModule_ProvideBackgroundDrawableSpec$ma_images_releaseFactory(
      MADrawableSpecModule module,
      Provider<MAGradientDrawableFactory> backgroundDrawableFactoryProvider) {
    this.module = module;
    this.backgroundDrawableFactoryProvider = backgroundDrawableFactoryProvider;
  }

  @Override
  public MADrawableFactory<?> get() {
    return provideBackgroundDrawableSpec$ma_images_release(module, backgroundDrawableFactoryProvider.get());
  }

  public static MADrawableSpecModule_ProvideBackgroundDrawableSpec$ma_images_releaseFactory create(
      MADrawableSpecModule module,
      Provider<MAGradientDrawableFactory> backgroundDrawableFactoryProvider) {
    return new MADrawableSpecModule_ProvideBackgroundDrawableSpec$ma_images_releaseFactory(module, backgroundDrawableFactoryProvider);
  }

  public static MADrawableFactory<?> provideBackgroundDrawableSpec$ma_images_release(
      MADrawableSpecModule instance, MAGradientDrawableFactory backgroundDrawableFactory) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null factory never reaches whatever consumes this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDrawableSpec$ma_images_release(backgroundDrawableFactory));
  }
}
