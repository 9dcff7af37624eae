/*
 * Indexes a list of schedules by facility id so that a facility's schedules, current schedule type
 * and closed state can be looked up, and optionally records which class created the index. Every
 * constructor builds the index at once through indexSchedules. Custom serialization stores only
 * the schedule list and rebuilds the index when read.
 */
package app.facility.data2;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.facility.model.Schedule.ScheduleType;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import app.facility.ui.FinderUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ScheduleIndex implements Serializable {

    private static final Set<ScheduleType> CLOSED_FACILITY_TYPES = Sets
            .newHashSet(ScheduleType.CLOSED, ScheduleType.CLOSED_FOR_PRIVATE_EVENT, ScheduleType.REFURBISHMENT);

    private List<Schedule> schedules;
    private ArrayListMultimap<String, Schedule> groupedSchedules;
    /**
     * Class name of the creating object, or empty when none was given; isCreatedBy compares
     * against it.
     */
    private String eventCreatorName = "";

    public ScheduleIndex(List<Schedule> schedules) {
        this.schedules = schedules;
        groupedSchedules = ArrayListMultimap.create();
        indexSchedules();
    }

    public ScheduleIndex(List<Schedule> schedules, Object eventCreator) {
        this(schedules);
        if (eventCreator != null) {
            // Only the class name is kept, so any instance of the same class later counts as the
            // creator.
            this.eventCreatorName = eventCreator.getClass().getName();
        }
    }

    public ScheduleIndex(List<Schedule> schedules, String eventCreatorName) {
        this(schedules);
        if (eventCreatorName != null) {
            this.eventCreatorName = eventCreatorName;
        }
    }

    public ScheduleIndex(String facilityId, List<Schedule> schedules) {
        this.schedules = schedules;
        groupedSchedules = ArrayListMultimap.create();
        indexSchedules();
    }

    private void indexSchedules() {
        groupedSchedules.clear();
        if (schedules != null) {
            for (Schedule schedule : schedules) {
                // Each facility's schedules stay in list order, and that order decides which match
                // getScheduleType returns.
                groupedSchedules.put(schedule.getFacilityId(), schedule);
            }
        }
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        schedules = (List<Schedule>) ois.readObject();
        // The creator name is not written, so a deserialized index has an empty name and
        // isCreatedBy returns false for it.
        eventCreatorName = "";
        groupedSchedules = ArrayListMultimap.create();
        indexSchedules();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        ArrayList<Schedule> schedules = this.schedules == null ? null : new ArrayList<>(this.schedules);
        oos.writeObject(schedules);
    }

    public String getEventCreatorName() {
        return eventCreatorName;
    }

    public ScheduleType getScheduleType(String facilityId) {
        // Takes the first schedule of the facility, in list order, that
        // FinderUtils.isWithinSchedule accepts; null when there is none or the id is unknown.
        final Iterator<Schedule> iterator = Iterables.filter(groupedSchedules.get(facilityId), FinderUtils::isWithinSchedule).iterator();
        return iterator.hasNext() ?
                iterator.next().getType() :
                null;
    }

    public List<Schedule> getSchedules(String facilityId) {
        return new ArrayList<>(groupedSchedules.get(facilityId));
    }

    public boolean isClosed(String facilityId) {
        // A null type from getScheduleType is not in the set, so a facility with no matching
        // schedule is reported as not closed.
        return CLOSED_FACILITY_TYPES.contains(getScheduleType(facilityId));
    }

    public boolean isCreatedBy(Object clazz) {
        if (clazz == null) {
            return false;
        }
        return eventCreatorName.equals(clazz.getClass().getName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleIndex that = (ScheduleIndex) o;
        if (!Objects.equals(schedules, that.schedules)) {
            return false;
        }
        return eventCreatorName.equals(that.eventCreatorName);
    }

    /**
     * Checks that no schedule of the facility's level-three ancestor ends after the end date param.
     */
    public boolean allSchedulesEnded(Facility facility, Date endDate) {
        List<Schedule> schedules = groupedSchedules.get(facility.getLevelThreeAncestorId());
        long millis = endDate.getTime();
        // An ancestor with no indexed schedules passes, and an end time equal to endDate counts as
        // ended.
        for (Schedule schedule : schedules) {
            if (schedule.getEndDate() > millis) {
                return false;
            }
        }
        return true;
    }
}
