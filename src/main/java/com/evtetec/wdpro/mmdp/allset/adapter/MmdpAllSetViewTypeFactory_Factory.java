/*
 * Supplies MmdpAllSetViewTypeFactory objects through one shared factory, while every get() still
 * constructs a new view-type factory.
 */
package com.evtetec.wdpro.mmdp.allset.adapter;

import dagger.internal.Factory;

public final class MmdpAllSetViewTypeFactory_Factory implements Factory<MmdpAllSetViewTypeFactory> {
  @Override
  public MmdpAllSetViewTypeFactory get() {
    return newInstance();
  }

  public static MmdpAllSetViewTypeFactory_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MmdpAllSetViewTypeFactory newInstance() {
    return new MmdpAllSetViewTypeFactory();
  }

  /**
   * The holder class is initialised on the first getInstance call, so INSTANCE is created lazily
   * and only once under JVM class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final MmdpAllSetViewTypeFactory_Factory INSTANCE = new MmdpAllSetViewTypeFactory_Factory();

    static MmdpAllSetViewTypeFactory_Factory getInstance() {
      return INSTANCE;
    }
  }
}
