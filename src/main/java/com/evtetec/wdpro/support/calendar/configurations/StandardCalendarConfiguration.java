package com.evtetec.wdpro.support.calendar.configurations;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.calendar.CalendarCategoryAdapter;
import com.evtetec.wdpro.support.calendar.model.CalendarCategory;
import com.evtetec.wdpro.support.calendar.model.CalendarCategoryInformation;
import app.calendar.DateRange;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Final configuration that always has a default category and a category adapter once built.
 */
public final class StandardCalendarConfiguration extends DefaultCalendarConfiguration {

    private StandardCalendarConfiguration(Builder builder) {
        super(builder);
    }

    /**
     * A convenience class for creating the configuration of the calendar. Use this class to set all the calendar configuration options.
     *
     */
    public final static class Builder extends DefaultCalendarConfiguration.BaseBuilder<Builder> {

        /**
         * Set the Calendar into Day Mode.
         *
         * @return {@code Builder} object to be used for chained call
         */
        public Builder dayModeOn() {
            this.dayModeOn = true;
            return this;
        }

        /**
         * Sets the Calendar in toggle mode.
         *
         * @return {@code Builder} object to be used for chained call
         */
        public Builder toggleModeOn() {
            this.toggleModeOn = true;
            return this;
        }

        public StandardCalendarConfiguration build() {
            // Information built with no fields set; the default category is identified by this
            // value.
            CalendarCategoryInformation informationVO = new CalendarCategoryInformation.Builder().build();
            defaultCalendarCategory = new CalendarCategory.Builder()
                    .boxBackground(R.color.white)
                    .fontStyle(R.style.CalendarDate)
                    .selectionFilled(true)
                    .calendarCategoryInformation(informationVO)
                    .build();
            // A caller's adapter is kept. Otherwise every date from start to end belongs to the
            // default category, and any other category gets an empty list.
            if (adapter == null) {
                adapter = new CalendarCategoryAdapter() {

                    @Override
                    public List<DateRange> getDateRangeListForCategory(CalendarCategoryInformation informationVO) {
                        // All dates are within the default category
                        if (informationVO.equals(defaultCalendarCategory.getCalendarCategoryInformation())) {
                            return Lists.newArrayList(new DateRange(startDate, endDate));
                        }
                        return Lists.newArrayList();
                    }

                };
            }
            // The default category is appended after any categories already in the list.
            calendarCategoryList.add(defaultCalendarCategory);

            return new StandardCalendarConfiguration(this);
        }

    }
}
