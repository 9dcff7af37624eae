/*
 * Holds a start and end Calendar in final fields, keeping the given references without checking
 * their order or nullness.
 */
package app.calendar;

import java.util.Calendar;

public class DateRange {
  private final Calendar start;
  private final Calendar end;

  public DateRange(Calendar start, Calendar end) {
    this.start = start;
    this.end = end;
  }

  public Calendar getEnd() {
    return end;
  }

  public Calendar getStart() {
    return start;
  }
}
