/*
 * Supplies new HeaderViewModel instances, which take no constructor arguments; create hands back
 * one lazily made factory from InstanceHolder rather than a new one.
 */
package com.evtetec.wdpro.mmdp.common.viewmodel;

import dagger.internal.Factory;

public final class HeaderViewModel_Factory implements Factory<HeaderViewModel> {
  @Override
  public HeaderViewModel get() {
    return newInstance();
  }

  public static HeaderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HeaderViewModel newInstance() {
    return new HeaderViewModel();
  }

  private static final class InstanceHolder {
    private static final HeaderViewModel_Factory INSTANCE = new HeaderViewModel_Factory();
  }
}
