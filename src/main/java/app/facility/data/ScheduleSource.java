/*
 * Declares schedule queries returning plain lists: all schedules, those from or until a date,
 * those on a date, those for a facility data type, or those for a schedule id.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.Schedule;

import java.util.Date;
import java.util.List;

public interface ScheduleSource
{
    List<Schedule> getSchedules();

    List<Schedule> getSchedulesFrom(Date fromDate);

    List<Schedule> getSchedulesUntil(Date toDate);

    List<Schedule> getSchedulesByType(Facility.FacilityDataType facilityType);

    List<Schedule> getSchedulesById(String scheduleId);

    List<Schedule> getSchedulesOn(Date untilDate);
}
