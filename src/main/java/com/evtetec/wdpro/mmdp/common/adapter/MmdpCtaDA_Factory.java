/*
 * Dagger Factory for MmdpCtaDA in which get() and newInstance() each construct a new adapter,
 * while create() returns a single shared, stateless factory.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class MmdpCtaDA_Factory implements Factory<MmdpCtaDA> {
  @Override
  public MmdpCtaDA get() {
    return newInstance();
  }

  public static MmdpCtaDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpCtaDA newInstance() {
    return new MmdpCtaDA();
  }

  /**
   * The nested holder defers building the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final MmdpCtaDA_Factory INSTANCE = new MmdpCtaDA_Factory();
  }
}
