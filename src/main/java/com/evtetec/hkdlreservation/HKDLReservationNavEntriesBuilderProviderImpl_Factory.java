/*
 * Supplies HKDLReservationNavEntriesBuilderProviderImpl through its no-argument constructor.
 * create() returns one shared factory, held by a holder class that is initialized on first access.
 * get() and newInstance() build a fresh object on every call.
 */
package com.evtetec.hkdlreservation;

import dagger.internal.Factory;

public final class HKDLReservationNavEntriesBuilderProviderImpl_Factory implements Factory<HKDLReservationNavEntriesBuilderProviderImpl> {
  @Override
  public HKDLReservationNavEntriesBuilderProviderImpl get() {
    return newInstance();
  }

  public static HKDLReservationNavEntriesBuilderProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HKDLReservationNavEntriesBuilderProviderImpl newInstance() {
    return new HKDLReservationNavEntriesBuilderProviderImpl();
  }

  private static final class InstanceHolder {
    private static final HKDLReservationNavEntriesBuilderProviderImpl_Factory INSTANCE = new HKDLReservationNavEntriesBuilderProviderImpl_Factory();
  }
}
