/*
 * Dagger factory that builds a new HKDLProfileLoginStatusUpdater on every get(). create() returns
 * one shared factory, which the nested holder class creates when create() is first called.
 */
package com.evtetec.hkdlprofile.apiHelper;

import dagger.internal.Factory;

public final class HKDLProfileLoginStatusUpdater_Factory implements Factory<HKDLProfileLoginStatusUpdater> {
  @Override
  public HKDLProfileLoginStatusUpdater get() {
    return newInstance();
  }

  public static HKDLProfileLoginStatusUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HKDLProfileLoginStatusUpdater newInstance() {
    return new HKDLProfileLoginStatusUpdater();
  }

  private static final class InstanceHolder {
    private static final HKDLProfileLoginStatusUpdater_Factory INSTANCE = new HKDLProfileLoginStatusUpdater_Factory();
  }
}
