/*
 * Converts deserialized schedule entries into Schedule objects for one facility. It parses each
 * entry's date with the ISO format and asks the entry for start and end epoch values using the
 * stored time zone string.
 */
package com.evtetec.wdpro.facility.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.facility.model.Schedule;
import com.google.common.collect.Lists;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class FacilitySchedulesDTO {
  private List<ScheduleEntryDTO> schedules;

  /**
   * The JSON key is "iSO8601TimeZone", which the field name alone would not match.
   */
  @SerializedName("iSO8601TimeZone")
  private String timeZone;

  private Date parseDate(final DateUtils time, final String sourceDate) {
    Date date = null;
    // A null or empty string and an unparseable one both give a null date.
    if (!TextUtils.isEmpty(sourceDate)) {
      try {
        date = time.getIsoDateFormat().parse(sourceDate);
      } catch (ParseException parseException) {
        // swallow
      }
    }

    return date;
  }

  public List<Schedule> getSchedules(final DateUtils time, final String facilityId) {
    List<Schedule> schedules = Lists.newArrayList();

    if (this.schedules != null) {
      for (ScheduleEntryDTO scheduleEntry : this.schedules) {
        Date date = parseDate(time, scheduleEntry.getDate());
        // Entries with an unreadable date are still added, with a null date and start and end of
        // 0, so the output has one Schedule per entry.
        schedules.add(new Schedule.Builder()
            .facilityId(facilityId)
            .date(date)
            .startDate(date != null ? scheduleEntry.getStartTimeEpoc(timeZone) : 0)
            .endDate(date != null ? scheduleEntry.getEndTimeEpoc(timeZone) : 0)
            .type(scheduleEntry.getType()).build());
      }
    }

    return schedules;
  }

}
