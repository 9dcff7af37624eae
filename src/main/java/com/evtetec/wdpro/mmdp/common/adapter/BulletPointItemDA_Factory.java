/*
 * Dagger Factory whose get() builds a fresh BulletPointItemDA through newInstance() on every call,
 * while create() returns one shared factory because the factory holds no state.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class BulletPointItemDA_Factory implements Factory<BulletPointItemDA> {
  @Override
  public BulletPointItemDA get() {
    return newInstance();
  }

  public static BulletPointItemDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BulletPointItemDA newInstance() {
    return new BulletPointItemDA();
  }

  /**
   * The JVM loads this holder on the first create() call, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final BulletPointItemDA_Factory INSTANCE = new BulletPointItemDA_Factory();
  }
}
