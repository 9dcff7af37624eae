package calendar2;

/**
 * What a calendar's settings hand out as their listener that decorates days
 * (CalendarSettings.getCalendarListener). The calendars here give none, and MonthGridView only
 * reads it, so it has no members.
 */
public interface DayDecorator {
}
