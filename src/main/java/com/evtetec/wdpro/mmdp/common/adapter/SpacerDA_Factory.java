/*
 * Dagger Factory that makes a new SpacerDA on every get() through newInstance(), while create()
 * reuses one stateless factory.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class SpacerDA_Factory implements Factory<SpacerDA> {
  @Override
  public SpacerDA get() {
    return newInstance();
  }

  public static SpacerDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpacerDA newInstance() {
    return new SpacerDA();
  }

  /**
   * The holder delays building INSTANCE until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SpacerDA_Factory INSTANCE = new SpacerDA_Factory();
  }
}
