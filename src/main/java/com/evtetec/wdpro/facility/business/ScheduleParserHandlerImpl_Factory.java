/*
 * Supplies ScheduleParserHandlerImpl instances to Dagger from providers of the schedule DAO, the
 * meal period DAO and the time helper.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO;
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleParserHandlerImpl_Factory implements Factory<ScheduleParserHandlerImpl> {
  private final Provider<ScheduleUpdateDAO> daoProvider;
  private final Provider<MealPeriodUpdateDAO> mealPeriodDAOProvider;
  private final Provider<Time> timeProvider;

  public ScheduleParserHandlerImpl_Factory(final Provider<ScheduleUpdateDAO> daoProvider, final Provider<MealPeriodUpdateDAO> mealPeriodDAOProvider, final Provider<Time> timeProvider) {
    // Checked only when assertions are enabled; the handler's constructor accepts nulls.
    assert daoProvider != null;
    this.daoProvider = daoProvider;
    assert mealPeriodDAOProvider != null;
    this.mealPeriodDAOProvider = mealPeriodDAOProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public ScheduleParserHandlerImpl get() {
    // A new handler per call starts its entry count at zero, whereas a reused handler keeps
    // counting.
    return new ScheduleParserHandlerImpl(daoProvider.get(), mealPeriodDAOProvider.get(), timeProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<ScheduleParserHandlerImpl> create(final Provider<ScheduleUpdateDAO> daoProvider, final Provider<MealPeriodUpdateDAO> mealPeriodDAOProvider, final Provider<Time> timeProvider) {
    return new ScheduleParserHandlerImpl_Factory(daoProvider, mealPeriodDAOProvider, timeProvider);
  }
}
