/*
 * Narrows schedule lists by calendar day and by schedule type, using the injected DateUtils to
 * decide what counts as the same day. Both filters copy their matches into a new ArrayList in
 * input order and treat a null list as empty. filterByDayAndType applies the day filter first and
 * passes its result to the type filter.
 */
package app.map4;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ScheduleFilter {

    private final DateUtils time;

    @Inject
    public ScheduleFilter(DateUtils time) {
        this.time = time;
    }

    /**
     * Keeps non-null schedules whose date is the same day as `day`. A null list gives an empty
     * list.
     */
    public List<Schedule> filterByDay(final Date day, List<Schedule> scheduleList) {
        if (scheduleList == null) {
            return Collections.emptyList();
        }

        return Lists.newArrayList(Collections2.filter(scheduleList, new Predicate<Schedule>() {

            @Override
            public boolean apply(Schedule schedule) {
                return schedule != null && time.isSameDate(day,  schedule.getDate());
            }
        }));
    }

    public List<Schedule> filterByDayAndType(Date day, List<Schedule> scheduleList, Schedule.ScheduleType... types) {
        // The day filter runs first, which also drops null entries before filterByType calls
        // getType on each schedule.
        return filterByType(filterByDay(day, scheduleList), types);
    }

    public List<Schedule> filterByType(List<Schedule> schedules, final Schedule.ScheduleType... types) {
        // types must be non-null but may be empty, in which case no schedule matches.
        Preconditions.checkNotNull(types);

        if (schedules == null) {
            return Collections.emptyList();
        }

        return Lists.newArrayList(Collections2.filter(schedules, new Predicate<Schedule>() {
            @Override
            public boolean apply(Schedule schedule) {
                for (Schedule.ScheduleType type : types) {
                    // A schedule is kept if its type is any one of the given types, compared with
                    // ==; for example, types {A, B} keep a schedule of type B.
                    if (type == schedule.getType()) {
                        return true;
                    }
                }

                return false;
            }
        }));
    }
}
