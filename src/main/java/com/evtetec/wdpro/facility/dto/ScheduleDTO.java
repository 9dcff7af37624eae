package com.evtetec.wdpro.facility.dto;

import java.util.List;

/**
 * One activity of the schedule service's "activities" array: its schedule entries in its time zone, and the schedules
 * of its children (a restaurant's meal periods).
 */
public class ScheduleDTO {

    private String id;
    private Schedule schedule;
    private List<ScheduleDTO> childSchedules;

    public String getId() {
        return id;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public List<ScheduleDTO> getChildSchedules() {
        return childSchedules;
    }

    public static class Schedule {

        private String timeZone;
        private List<ScheduleEntryDTO> schedules;

        public String getTimeZone() {
            return timeZone;
        }

        public List<ScheduleEntryDTO> getSchedules() {
            return schedules;
        }
    }
}
