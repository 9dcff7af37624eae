/*
 * Provides the ScheduleParserHandler that Dagger injects by passing one ScheduleParserHandlerImpl
 * to the module's provideScheduleParserHandler. Each get() call fetches a new value from the
 * provider and invokes the module again, throwing if the module returns null.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facility.business.ScheduleApiStreamClientImpl.ScheduleParserHandler;
import com.evtetec.wdpro.facility.business.ScheduleParserHandlerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideScheduleParserHandlerFactory implements Factory<ScheduleParserHandler> {
  private final FacilityUIModule module;

  /**
   * Yields the concrete handler that the module returns, or wraps, as the interface type.
   */
  private final Provider<ScheduleParserHandlerImpl> scheduleParserHandlerProvider;

  public FacilityUIModule_ProvideScheduleParserHandlerFactory(
      FacilityUIModule module, Provider<ScheduleParserHandlerImpl> scheduleParserHandlerProvider) {
    // Enforced only when assertions are on; otherwise nulls are kept and fail at get().
    assert module != null;
    this.module = module;
    assert scheduleParserHandlerProvider != null;
    this.scheduleParserHandlerProvider = scheduleParserHandlerProvider;
  }

  @Override
  public ScheduleParserHandler get() {
    // Only one dependency is resolved, and the module decides what handler comes back.
    ScheduleParserHandler provided =
        module.provideScheduleParserHandler(scheduleParserHandlerProvider.get());
    if (provided == null) {
      // A null handler is reported here, not at its first use by the caller.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method that wraps the constructor.
   */
  public static Factory<ScheduleParserHandler> create(
      FacilityUIModule module, Provider<ScheduleParserHandlerImpl> scheduleParserHandlerProvider) {
    return new FacilityUIModule_ProvideScheduleParserHandlerFactory(
        module, scheduleParserHandlerProvider);
  }
}
