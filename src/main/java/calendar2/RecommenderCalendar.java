/*
 * A calendar variant whose builder, at build time, creates a default category on a white box with
 * a filled selection colour and adds it to the category list. When no adapter was set, build
 * installs one that reports the whole start-to-end range for that default category and nothing for
 * any other. Month and year headers use one fixed style whatever the builder held. Legend
 * categories added through the builder are non-selectable.
 */
package calendar2;

import android.widget.ListAdapter;
import android.graphics.Color;

import com.evtetec.wdpro.support.calendar.CalendarDataSource;
import com.google.common.collect.Lists;

import java.util.List;

import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.calendar.DateRange;
import app.di2.ColorIds;
import app.di2.StyleIds;
import calendar.CalendarViewHolder;

public final class RecommenderCalendar extends BaseCalendar {

    private RecommenderCalendar(RecommenderCalendarBuilder builder) {
        super(builder);
    }

    @Override
    public CalendarViewHolder getPageAdapter() {
        return super.getPageAdapter();
    }

    /**
     * Ignores the builder's yearHeaderStyle and monthHeaderStyle values, and both headers share
     * this one style id.
     */
    @Override
    public int getYearHeaderStyle() {
        return StyleIds.RecommenderCalendarMonthYearHeader;
    }

    @Override
    public int getMonthHeaderStyle() {
        return StyleIds.RecommenderCalendarMonthYearHeader;
    }

    @Override
    public DayDecorator getCalendarListener() {
        return super.getCalendarListener();
    }

    @Override
    public ListAdapter getFooter() {
        return super.getFooter();
    }

    public static final class RecommenderCalendarBuilder extends BaseCalendarBuilder<RecommenderCalendarBuilder> {

        /**
         * Each call creates a new default category and appends it, so calling build twice on one
         * builder leaves two default entries in the shared list.
         */
        public RecommenderCalendar build() {

            CalendarCategoryItem calendarCategory = new CalendarCategoryItem.Builder().build();
            defaultCalendarCategory = new CalendarDayStyle.Builder()
                    .setBoxBackground(ColorIds.white).setFontStyle(StyleIds.CalendarDateRecommender)
                    .setSelectedFontStyle(StyleIds.CalendarDateRecommenderSelected).setSelectionFilled(true)
                        .setSelectionColor(ColorIds.hyperion_violet_700)
                        .setCalendarCategoryInformation(calendarCategory).build();

            if ( adapter == null ) {
                // The anonymous source reads startDate, endDate and defaultCalendarCategory from
                // this builder each time getDays runs, so later builder changes show up in its
                // answers. Example: for the default category it returns a single
                // DateRange(startDate, endDate), and a legend category gets an empty list.
                adapter = new CalendarDataSource() {
                    @Override
                    public List<DateRange> getDays(CalendarCategoryItem calendarCategoryInformation) {
                        // Matching relies on CalendarCategoryItem.equals against the default
                        // category's information, and a null argument throws NullPointerException
                        // here.
                        if ( calendarCategoryInformation.equals(defaultCalendarCategory.getCalendarCategoryInformation()) ) {
                            return Lists.newArrayList(new DateRange(startDate, endDate));
                        }

                        return Lists.newArrayList();
                    }
                };
            }

            calendarCategoryList.add(defaultCalendarCategory);
            return new RecommenderCalendar(this);
        }

        /**
         * Legend entries are non-selectable, with a white box and the disabled recommender font
         * style.
         */
        public RecommenderCalendarBuilder addLegendCategory(CalendarCategoryItem categoryInfo) {
            calendarCategoryList.add(new CalendarDayStyle.Builder().setBoxBackground(Color.WHITE)
                    .setFontStyle(StyleIds.CalendarDateRecommenderDisabled).setSelectable(false).
                            setCalendarCategoryInformation(categoryInfo).
                            build());

            return this;
        }
    }
}
