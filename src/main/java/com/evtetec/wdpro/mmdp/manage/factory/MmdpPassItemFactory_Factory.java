/*
 * Supplies MmdpPassItemFactory instances, which need no dependencies: each get() builds a new one,
 * while create() returns one shared factory held by InstanceHolder.
 */
package com.evtetec.wdpro.mmdp.manage.factory;

import dagger.internal.Factory;

public final class MmdpPassItemFactory_Factory implements Factory<MmdpPassItemFactory> {
  @Override
  public MmdpPassItemFactory get() {
    return newInstance();
  }

  public static MmdpPassItemFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpPassItemFactory newInstance() {
    return new MmdpPassItemFactory();
  }

  /**
   * The JVM initializes this holder on the first call to create(), so INSTANCE is built once and
   * reused after that.
   */
  private static final class InstanceHolder {
    private static final MmdpPassItemFactory_Factory INSTANCE = new MmdpPassItemFactory_Factory();
  }
}
