package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.MealPeriod;

import java.util.Calendar;
import java.util.List;

public interface MealPeriodRepository {

    /**
     * The meal periods of a restaurant that are open at the given time, joined with that day's
     * schedules.
     */
    List<MealPeriod> findByFacilityIdAndDate(String facilityId, Calendar date);
}
