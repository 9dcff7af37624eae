/*
 * Supplies GuestSelectionRowDA objects through Dagger's Factory interface. Each get() call builds
 * a new one with the no-argument constructor and needs no dependencies.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter;

import dagger.internal.Factory;

public final class GuestSelectionRowDA_Factory implements Factory<GuestSelectionRowDA> {
  @Override
  public GuestSelectionRowDA get() {
    return newInstance();
  }

  public static GuestSelectionRowDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestSelectionRowDA newInstance() {
    return new GuestSelectionRowDA();
  }

  /**
   * Java class initialization creates INSTANCE once, on the first create() call, so every caller
   * of create() shares one stateless factory.
   */
  private static final class InstanceHolder {
    private static final GuestSelectionRowDA_Factory INSTANCE = new GuestSelectionRowDA_Factory();
  }
}
