/*
 * Hands out new MAColorDrawableFactory objects, which take no dependencies.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory;

import dagger.internal.Factory;

public final class MAColorDrawableFactory_Factory implements Factory<MAColorDrawableFactory> {
  @Override
  public MAColorDrawableFactory get() {
    return newInstance();
  }

  public static MAColorDrawableFactory_Factory create() {
    // create returns a single shared instance kept in a lazily initialized holder class, but get
    // still builds a new MAColorDrawableFactory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static MAColorDrawableFactory newInstance() {
    return new MAColorDrawableFactory();
  }

  private static final class InstanceHolder {
    private static final MAColorDrawableFactory_Factory INSTANCE = new MAColorDrawableFactory_Factory();
  }
}
