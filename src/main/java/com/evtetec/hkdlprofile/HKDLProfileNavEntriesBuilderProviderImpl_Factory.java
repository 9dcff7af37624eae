/*
 * Dagger factory for HKDLProfileNavEntriesBuilderProviderImpl. get and newInstance each build a
 * new object with the no-argument constructor. create always returns the one shared factory, which
 * InstanceHolder builds the first time it is used.
 */
package com.evtetec.hkdlprofile;

import dagger.internal.Factory;

public final class HKDLProfileNavEntriesBuilderProviderImpl_Factory implements Factory<HKDLProfileNavEntriesBuilderProviderImpl> {
  @Override
  public HKDLProfileNavEntriesBuilderProviderImpl get() {
    return newInstance();
  }

  public static HKDLProfileNavEntriesBuilderProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HKDLProfileNavEntriesBuilderProviderImpl newInstance() {
    return new HKDLProfileNavEntriesBuilderProviderImpl();
  }

  private static final class InstanceHolder {
    private static final HKDLProfileNavEntriesBuilderProviderImpl_Factory INSTANCE = new HKDLProfileNavEntriesBuilderProviderImpl_Factory();
  }
}
