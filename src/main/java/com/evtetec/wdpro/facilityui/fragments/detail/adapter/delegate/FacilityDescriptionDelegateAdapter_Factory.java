/*
 * Dagger factory for FacilityDescriptionDelegateAdapter, which takes no dependencies.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import dagger.internal.Factory;

public final class FacilityDescriptionDelegateAdapter_Factory implements Factory<FacilityDescriptionDelegateAdapter> {
  /**
   * With nothing to hold, one shared factory instance serves every create() call.
   */
  private static final FacilityDescriptionDelegateAdapter_Factory INSTANCE = new FacilityDescriptionDelegateAdapter_Factory();

  @Override
  public FacilityDescriptionDelegateAdapter get() {
    return provideInstance();
  }

  public static FacilityDescriptionDelegateAdapter provideInstance() {
    // Each call still returns a new adapter.
    return new FacilityDescriptionDelegateAdapter();
  }

  public static FacilityDescriptionDelegateAdapter_Factory create() {
    return INSTANCE;
  }
}
