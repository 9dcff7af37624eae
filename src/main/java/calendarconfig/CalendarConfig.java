package calendarconfig;

import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.calendar.DateRange;
import app.di2.ColorIds;
import app.di2.StyleIds;
import calendar2.BaseCalendar;
import com.evtetec.wdpro.support.calendar.CalendarDataSource;

/**
 * A calendar's settings built step by step: the first selectable date (today), the last one, one
 * date selected at a time (tapping it again keeps it selected) and the time zone the dates are in;
 * without a data source no day belongs to a category, and every date of the range takes the plain,
 * selectable default style.
 */
public final class CalendarConfig extends BaseCalendar {

    private CalendarConfig(Builder builder) {
        super(builder);
    }

    public static final class Builder extends BaseCalendarBuilder<Builder> {

        private boolean minDateToday;

        /** The calendar starts today, in the time zone it ends up with. */
        public Builder minDateToday() {
            minDateToday = true;
            return this;
        }

        public Builder maxDate(Calendar maxDate) {
            return setEndDate(maxDate);
        }

        public Builder singleSelection() {
            clearCalendarSelectionEnabled = false;
            return this;
        }

        public Builder timeZone(TimeZone timeZone) {
            return setTimeZone(timeZone);
        }

        public CalendarConfig build() {
            if (minDateToday) {
                startDate = new GregorianCalendar(timeZone);
            }
            if (defaultCalendarCategory == null) {
                defaultCalendarCategory = new CalendarDayStyle.Builder().setBoxBackground(ColorIds.white)
                        .setFontStyle(StyleIds.CalendarDate).setCalendarCategoryInformation(new CalendarCategoryItem.Builder().build()).build();
            }
            if (adapter == null) {
                // A plain date picker: no category marks any day.
                setAdapter(new CalendarDataSource() {
                    @Override
                    public List<DateRange> getDays(CalendarCategoryItem calendarCategoryItem) {
                        return Collections.emptyList();
                    }
                });
            }
            return new CalendarConfig(this);
        }
    }
}
