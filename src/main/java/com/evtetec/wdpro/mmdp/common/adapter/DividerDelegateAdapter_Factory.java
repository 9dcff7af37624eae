/*
 * Dagger Factory that supplies DividerDelegateAdapter instances with no constructor arguments;
 * get() delegates to newInstance(), which allocates a new adapter every time, and create() reuses
 * one shared factory object.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class DividerDelegateAdapter_Factory implements Factory<DividerDelegateAdapter> {
  @Override
  public DividerDelegateAdapter get() {
    return newInstance();
  }

  public static DividerDelegateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DividerDelegateAdapter newInstance() {
    return new DividerDelegateAdapter();
  }

  /**
   * INSTANCE is built when this class is first touched, during the first create() call.
   */
  private static final class InstanceHolder {
    private static final DividerDelegateAdapter_Factory INSTANCE = new DividerDelegateAdapter_Factory();
  }
}
