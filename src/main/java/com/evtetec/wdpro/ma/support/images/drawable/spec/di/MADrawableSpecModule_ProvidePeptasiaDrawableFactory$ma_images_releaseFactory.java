/*
 * Supplies the peptasia drawable factory that MADrawableSpecModule builds from an
 * MAPeptasiaDrawableFactory. Each get resolves the peptasia factory provider, then hands it and
 * the stored module to the static provide method. The module's result is returned as the wildcard
 * MADrawableFactory type, the same type the background and color bindings use.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactory;
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MAPeptasiaDrawableFactory;

import javax.inject.Provider;

public final class MADrawableSpecModule_ProvidePeptasiaDrawableFactory$ma_images_releaseFactory implements Factory<MADrawableFactory<?>> {
  private final MADrawableSpecModule module;

  private final Provider<MAPeptasiaDrawableFactory> peptasiaDrawableFactoryProvider;

  public MADrawableSpecModule_ProvidePeptasiaDrawableFactory$ma_images_releaseFactory(
      MADrawableSpecModule module,
      Provider<MAPeptasiaDrawableFactory> peptasiaDrawableFactoryProvider) {
    this.module = module;
    this.peptasiaDrawableFactoryProvider = peptasiaDrawableFactoryProvider;
  }

  @Override
  public MADrawableFactory<?> get() {
    return providePeptasiaDrawableFactory$ma_images_release(module, peptasiaDrawableFactoryProvider.get());
  }

  public static MADrawableSpecModule_ProvidePeptasiaDrawableFactory$ma_images_releaseFactory create(
      MADrawableSpecModule module,
      Provider<MAPeptasiaDrawableFactory> peptasiaDrawableFactoryProvider) {
    return new MADrawableSpecModule_ProvidePeptasiaDrawableFactory$ma_images_releaseFactory(module, peptasiaDrawableFactoryProvider);
  }

  public static MADrawableFactory<?> providePeptasiaDrawableFactory$ma_images_release(
      MADrawableSpecModule instance, MAPeptasiaDrawableFactory peptasiaDrawableFactory) {
    // A null from the module's provides method makes checkNotNullFromProvides throw a
    // NullPointerException, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePeptasiaDrawableFactory$ma_images_release(peptasiaDrawableFactory));
  }
}
