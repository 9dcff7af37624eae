/*
 * Supplies DasBookingPartyUINameFormatter objects through Dagger's Factory interface. The
 * formatter needs no dependencies, so one factory is shared, and each get() builds a new
 * formatter.
 */
package com.evtetec.wdpro.ma.das.domain.common;

import dagger.internal.Factory;

public final class DasBookingPartyUINameFormatter_Factory implements Factory<DasBookingPartyUINameFormatter> {
  @Override
  public DasBookingPartyUINameFormatter get() {
    return newInstance();
  }

  public static DasBookingPartyUINameFormatter_Factory create() {
    // The shared factory is built once, lazily, when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static DasBookingPartyUINameFormatter newInstance() {
    return new DasBookingPartyUINameFormatter();
  }

  private static final class InstanceHolder {
    private static final DasBookingPartyUINameFormatter_Factory INSTANCE = new DasBookingPartyUINameFormatter_Factory();
  }
}
