/*
 * Dagger Factory for PartySelectionMessageDA in which newInstance() calls the no-argument
 * constructor and get() simply delegates to it; create() supplies one shared factory because
 * nothing is stored per instance.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

public final class PartySelectionMessageDA_Factory implements Factory<PartySelectionMessageDA> {
  @Override
  public PartySelectionMessageDA get() {
    return newInstance();
  }

  public static PartySelectionMessageDA_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PartySelectionMessageDA newInstance() {
    return new PartySelectionMessageDA();
  }

  /**
   * The JVM initialises this holder lazily and exactly once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PartySelectionMessageDA_Factory INSTANCE = new PartySelectionMessageDA_Factory();
  }
}
