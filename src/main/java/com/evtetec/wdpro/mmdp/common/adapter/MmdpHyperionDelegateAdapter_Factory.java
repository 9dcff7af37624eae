/*
 * Dagger Factory that yields a new MmdpHyperionDelegateAdapter on each get() via newInstance(),
 * which takes no arguments; create() returns the same stateless factory every time it is called.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class MmdpHyperionDelegateAdapter_Factory implements Factory<MmdpHyperionDelegateAdapter> {
  @Override
  public MmdpHyperionDelegateAdapter get() {
    return newInstance();
  }

  public static MmdpHyperionDelegateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MmdpHyperionDelegateAdapter newInstance() {
    return new MmdpHyperionDelegateAdapter();
  }

  /**
   * Loading of this class, and so creation of INSTANCE, waits until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final MmdpHyperionDelegateAdapter_Factory INSTANCE = new MmdpHyperionDelegateAdapter_Factory();
  }
}
