/*
 * Maps facility ids to their schedule lists and reads them back either per facility or merged into
 * one list.
 */
package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.Schedule;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lets Jackson fill the private map directly, with no setter, and skip any JSON properties this
 * class lacks.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TodayScheduleDocument {

    private Map<String, List<Schedule>> facilities;

    /**
     * Returns an aggregated list of all schedules for all known facilities
     */
    public List<Schedule> getSchedules() {
        // Builds a fresh list on each call, concatenating every facility's list in the map's
        // iteration order; empty when the map is null.
        List<Schedule> aggregatedSchedules = Lists.newArrayList();

        if (facilities != null) {
            for (List<Schedule> scheduleList:facilities.values()) {
                aggregatedSchedules.addAll(scheduleList);
            }
        }

        return aggregatedSchedules;
    }

    /**
     * Returns the schedules of a given facility
     */
    public List<Schedule> getSchedules(String facilityId) {
        List<Schedule> schedules = Collections.emptyList();
        if (facilities != null && facilities.containsKey(facilityId)) {
            // Returns the stored list itself, not a copy.
            schedules = facilities.get(facilityId);
        }
        return schedules;
    }
}
