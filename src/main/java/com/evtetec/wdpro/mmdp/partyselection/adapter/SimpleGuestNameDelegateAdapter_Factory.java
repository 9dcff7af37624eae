/*
 * Supplies SimpleGuestNameDelegateAdapter objects via Dagger's Factory. get() defers to
 * newInstance(), which calls the no-argument constructor, so each call yields a new adapter.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter;

import dagger.internal.Factory;

public final class SimpleGuestNameDelegateAdapter_Factory implements Factory<SimpleGuestNameDelegateAdapter> {
  @Override
  public SimpleGuestNameDelegateAdapter get() {
    return newInstance();
  }

  public static SimpleGuestNameDelegateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleGuestNameDelegateAdapter newInstance() {
    return new SimpleGuestNameDelegateAdapter();
  }

  /**
   * The holder class delays building the single shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final SimpleGuestNameDelegateAdapter_Factory INSTANCE = new SimpleGuestNameDelegateAdapter_Factory();
  }
}
