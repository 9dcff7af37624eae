package calendar2;

import android.widget.ListAdapter;
import app.calendar.CalendarCategoryItem;
import app.calendar.CalendarDayStyle;
import app.di2.ColorIds;
import app.di2.StyleIds;
import calendar.CalendarViewHolder;

/**
 * A standard calendar setup
 */
public final class DefaultCalendar extends BaseCalendar {

    /**
     * Built only through {@link DefaultCalendarBuilder}
     */
    private DefaultCalendar(DefaultCalendarBuilder builder) {
        super(builder);
        // Overrides whatever the builder set, so this calendar always shows its legend.
        this.showLegend = true;
    }

    /**
     * Footer items are not supported by this calendar
     * @return null
     */
    @Override
    public ListAdapter getFooter() {
        return super.getFooter();
    }

    /**
     * A page adapter is not supported by this calendar
     * @return null
     */
    @Override
    public CalendarViewHolder getPageAdapter() {
        return super.getPageAdapter();
    }

    /**
     * A calendar decorator is not supported by this calendar
     * @return null
     */
    @Override
    public DayDecorator getCalendarListener() {
        return super.getCalendarListener();
    }

    /**
     * Class used to build the calendar
     */
    public static final class DefaultCalendarBuilder extends BaseCalendarBuilder<DefaultCalendarBuilder> {
        /** Constructs the calendar */
        public DefaultCalendar build() {
            // The calendar shares the builder's category list, so categories added after build()
            // also change the built calendar.
            return new DefaultCalendar(this);
        }

        /**
         * Appends a non-selectable grey style for the given category.
         */
        public DefaultCalendarBuilder addLegendCategory(CalendarCategoryItem categoryInfo) {
            calendarCategoryList.add(new CalendarDayStyle.Builder().setBoxBackground(ColorIds.snowball_default_grey)
                        .setFontStyle(StyleIds.TWDCFont_Light_B2_W).setSelectable(false).
                            setCalendarCategoryInformation(categoryInfo).
                                build());

            return this;

        }

        /**
         * Sets the default style and also appends it to the category list at the point of the
         * call. A second call replaces the default but leaves the earlier style in the list.
         */
        public DefaultCalendarBuilder setDefaultCategory(CalendarCategoryItem categoryInfo) {
            defaultCalendarCategory = new CalendarDayStyle.Builder().setBoxBackground(ColorIds.snowball_good_to_go_green)
                    .setFontStyle(StyleIds.TWDCFont_Light_B2_W).setSelectable(false).
                            setCalendarCategoryInformation(categoryInfo).
                                build();

            calendarCategoryList.add(defaultCalendarCategory);

            return this;
        }
    }
}
