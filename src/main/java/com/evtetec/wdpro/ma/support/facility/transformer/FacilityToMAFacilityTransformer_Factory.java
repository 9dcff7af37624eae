/*
 * Supplies FacilityToMAFacilityTransformer objects for Dagger with no dependencies. create()
 * returns the single factory kept in InstanceHolder, which the JVM builds on first access; get()
 * constructs a new transformer on each call.
 */
package com.evtetec.wdpro.ma.support.facility.transformer;

import dagger.internal.Factory;

public final class FacilityToMAFacilityTransformer_Factory
    implements Factory<FacilityToMAFacilityTransformer> {
  @Override
  public FacilityToMAFacilityTransformer get() {
    return newInstance();
  }

  public static FacilityToMAFacilityTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacilityToMAFacilityTransformer newInstance() {
    return new FacilityToMAFacilityTransformer();
  }

  private static final class InstanceHolder {
    private static final FacilityToMAFacilityTransformer_Factory INSTANCE = new FacilityToMAFacilityTransformer_Factory();
  }
}
