/*
 * Indexes a schedule list by facility id and answers questions about facilities and parks. It can
 * return a facility's schedules, the type of its first currently active schedule, whether that
 * type counts as closed, and whether all of a park's schedules end by a given time. It also
 * records the creator's class name so a receiver can check whether it made the event.
 * Serialization writes only the schedule list, and reading it back rebuilds the index and clears
 * the creator name.
 */
package com.evtetec.wdpro.facilityui.event;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.google.common.base.Predicate;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SchedulesEvent implements Serializable {

    private List<Schedule> schedules;
    private ArrayListMultimap<String, Schedule> groupedSchedules;
    /**
     * Starts empty so matchCaller can compare without a null check; only the constructor that
     * takes a fragment caller sets it.
     */
    private String eventCreatorName = "";

    /**
     * Schedule types for which isFacilityClosed reports true.
     */
    private static Set<ScheduleType> CLOSED_FACILITY_TYPES = Sets.newHashSet(ScheduleType.CLOSED,
            ScheduleType.CLOSED_FOR_PRIVATE_EVENT, ScheduleType.REFURBISHMENT);

    public SchedulesEvent(String callerName, List<Schedule> schedules) {
        this.schedules = schedules;
        // Must exist before refreshMap, which clears and fills it.
        groupedSchedules = ArrayListMultimap.create();
        this.refreshMap();
    }

    public SchedulesEvent(List<Schedule> schedules) {
        this.schedules = schedules;
        groupedSchedules = ArrayListMultimap.create();
        this.refreshMap();
    }

    public SchedulesEvent(List<Schedule> schedules, Object fragmentCaller) {
        this(schedules);
        if (fragmentCaller != null) {
            this.eventCreatorName = fragmentCaller.getClass().getName();
        }
    }

    private void refreshMap() {
        // Clearing first means a rebuild never duplicates entries.
        groupedSchedules.clear();
        if (schedules != null) {
            for (Schedule schedule : schedules) {
                groupedSchedules.put(schedule.getFacilityId(), schedule);
            }
        }
    }

    public List<Schedule> getSchedulesForFacility(String facilityId) {
        // Returns a copy, so callers cannot change the index. An unknown id gives an empty list.
        return new ArrayList<>(groupedSchedules.get(facilityId));
    }

    /**
     * Gives the type of the first schedule, in list order, for which isWithinSchedule holds. It
     * returns null for an unknown id or when no schedule matches.
     */
    public ScheduleType getFacilityScheduleType(String facilityId) {
        Iterable<Schedule> currentSchedules = Iterables.filter(groupedSchedules.get(facilityId),
                new Predicate<Schedule>() {
                    @Override
                    public boolean apply(Schedule schedule) {
                        return FinderAdapterUtils.isWithinSchedule(schedule);
                    }
                });
        Iterator<Schedule> iterator = currentSchedules.iterator();
        if (iterator.hasNext()) {
            return iterator.next().getType();
        } else {
            return null;
        }
    }

    public boolean isFacilityClosed(String facilityId) {
        ScheduleType scheduleType = this.getFacilityScheduleType(facilityId);
        // A null type is not in the set. Example: a facility with no current schedule is reported
        // as not closed.
        return CLOSED_FACILITY_TYPES.contains(scheduleType);
    }

    /**
     * Looks up schedules by the park's ancestor theme park id and compares end dates with
     * startTime in milliseconds. Example: with a start of 10:00 and schedules ending at 09:00 and
     * 22:00, the result is false. If there are no schedules at all, the result is true.
     */
    public boolean parkHasClosed(Facility park, Date startTime) {
        List<Schedule> parkSchedules = groupedSchedules.get(park.getAncestorThemeParkId());
        long parkEndTime = startTime.getTime();
        for (Schedule schedule : parkSchedules) {
            if (schedule.getEndDate() > parkEndTime) {
                return false;
            }
        }
        return true;
    }

    public boolean matchCaller(Object caller) {
        if (caller == null) {
            return false;
        }
        // Compares by class name, so any instance of the creator's class matches.
        return eventCreatorName.equals(caller.getClass().getName());
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Writes only the schedule list, or null; readObject must read back exactly this one
        // object.
        stream.writeObject(schedules == null ? null : new ArrayList<>(schedules));
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        this.schedules = (List<Schedule>) stream.readObject();
        // The creator name is not serialized, so a restored event matches no caller.
        eventCreatorName = "";
        groupedSchedules = ArrayListMultimap.create();
        this.refreshMap();
    }
}
