/*
 * Dagger Factory that creates a new DisclaimerTextDA for each get() call through the static
 * newInstance(); create() hands back a single stateless factory instance instead of allocating one
 * per request.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class DisclaimerTextDA_Factory implements Factory<DisclaimerTextDA> {
  @Override
  public DisclaimerTextDA get() {
    return newInstance();
  }

  public static DisclaimerTextDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisclaimerTextDA newInstance() {
    return new DisclaimerTextDA();
  }

  /**
   * Holder idiom: the nested class initialises INSTANCE on first access, giving lazy, thread-safe
   * creation.
   */
  private static final class InstanceHolder {
    private static final DisclaimerTextDA_Factory INSTANCE = new DisclaimerTextDA_Factory();
  }
}
