/*
 * Narrows schedule lists by calendar day and by schedule type, with day matching handed to the
 * injected Time. filterByDayAndType runs the day filter first and passes its result to the type
 * filter. Given a null list, each filter returns an empty immutable list; otherwise it returns a
 * new list.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SchedulesFilter {

    private final Time time;

    @Inject
    public SchedulesFilter(Time time) {
        this.time = time;
    }

    public List<Schedule> filterByDayAndType(final Date day, List<Schedule> schedules, final Schedule.ScheduleType... type) {
        List<Schedule> filteredByDay = filterByDay(day, schedules);
        return filterByScheduleType(filteredByDay, type);
    }

    public List<Schedule> filterByScheduleType(List<Schedule> facilitySchedules, final Schedule.ScheduleType... types) {
        // A null types array throws NullPointerException even when the list is null. An empty
        // array matches nothing, so every schedule is dropped.
        Preconditions.checkNotNull(types);

        if (facilitySchedules == null) {
            return Collections.emptyList();
        }

        return Lists.newArrayList(Collections2.filter(facilitySchedules, new Predicate<Schedule>() {
            @Override
            public boolean apply(Schedule input) {
                // For example, with types A and B, a schedule whose getType() is B is kept and one
                // with C is dropped.
                for (Schedule.ScheduleType type : types) {
                    if (type == input.getType()) {
                        return true;
                    }
                }
                return false;
            }
        }));
    }

    public List<Schedule> filterByDay(final Date selectedDate, List<Schedule> schedules) {
        if (schedules == null) {
            return Collections.emptyList();
        }
        return Lists.newArrayList(Collections2.filter(schedules, new Predicate<Schedule>() {
            @Override
            public boolean apply(Schedule input) {
                // Null entries are dropped here before getDate is called.
                return input != null && time.isSameDay(selectedDate, input.getDate());
            }
        }));
    }

}
