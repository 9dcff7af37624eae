package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;

import java.util.Date;
import java.util.List;

/**
 * Providing API for dealing with Facility's schedules
 */
public interface SchedulesRepository {

    /**
     * List of {@link Schedule}
     * @param date to filter for
     * @return list of {@link Schedule}
     */
    List<Schedule> findBrivaNia(Date date);

    /**
     * List of {@link Schedule}
     * @param date to filter for
     * @return list of {@link Schedule}
     */
    List<Schedule> findRefurbishments(Date date);

    /**
     * List of {@link Schedule}
     * @param date to filter for
     * @return list of {@link Schedule}
     */
    List<Schedule> findPrivateEvents(Date date);

    /**
     * These today variants take no date, so which day counts as today is decided by the
     * implementation.
     */
    List<Schedule> findTodaySchedules();

    /**
     * Limits today's schedules to a single facility data type.
     */
    List<Schedule> findTodaySchedulesByFacilityType(Facility.FacilityDataType facilityDataType);

    /**
     * Returns a list despite the singular name.
     */
    List<Schedule> findTodayScheduleByFacilityId(String facilityId);

}
