/*
 * Builds one page per month for a ViewPager, with the page count taken from the calendar params.
 * Each page is inflated from a layout and given a weekday header row and an inset border
 * background. It also gets a 7-column RecyclerView filled with 42 day cells that getDaysOfMonth
 * builds for that position. A tap on a cell ends in a touch listener, which clears the earlier
 * selection and highlights the tapped cell. It finds the earlier cell on any live page through
 * RecyclerView tags and positions kept in CalendarSharedPreference, then stores the new selection
 * and tells the params listener. Margins and paddings come from the nested Builder.
 */
package com.evtetec.wdpro.support.monthview_calendar.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.ScrollDisabledGridLayoutManager;
import com.evtetec.wdpro.support.monthview_calendar.model.CalendarModel;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarSharedPreference;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarUtilities;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Pager adapter that shows the calendar of one month on each page.
 */

public class MonthViewPagerAdapter extends PagerAdapter {

    /**
     * Used to inflate pages, load drawables and resources, and create the shared preference store.
     */
    private final Context context;
    private final CalendarParams params;
    private final TimeZone timeZone;
    private final Locale locale;
    /**
     * Horizontal insets applied to the first layer of the border drawable; the four paddings below
     * go on the inflated month view.
     */
    private final int leftMargin;
    private final int rightMargin;
    private final int leftPadding;
    private final int topPadding;
    private final int rightPadding;
    private final int bottomPadding;

    /**
     * Optional setters only; any margin or padding not set stays 0, the int default.
     */
    public static class Builder {

        private final Context context;
        private final CalendarParams params;
        private int leftMargin;
        private int rightMargin;
        private int leftPadding;
        private int topPadding;
        private int rightPadding;
        private int bottomPadding;

        public Builder(Context context, CalendarParams params) {
            this.context = context;
            this.params = params;
        }

        public Builder withLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public Builder withRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder withLeftPadding(int leftPadding) {
            this.leftPadding = leftPadding;
            return this;
        }

        public Builder withTopPadding(int topPadding) {
            this.topPadding = topPadding;
            return this;
        }

        public Builder withRightPadding(int rightPadding) {
            this.rightPadding = rightPadding;
            return this;
        }

        public Builder withBottomPadding(int bottomPadding) {
            this.bottomPadding = bottomPadding;
            return this;
        }

        /**
         * No checks are made here, but params must be non-null because the constructor reads its
         * time zone and locale.
         */
        public MonthViewPagerAdapter build() {
            return new MonthViewPagerAdapter(this);
        }
    }

    /**
     * Time zone and locale are read from params once here and reused for every page, title and
     * date built later.
     */
    private MonthViewPagerAdapter(Builder monthViewPagerAdapterBuilder){
        this.context = monthViewPagerAdapterBuilder.context;
        this.params = monthViewPagerAdapterBuilder.params;
        this.leftMargin = monthViewPagerAdapterBuilder.leftMargin;
        this.rightMargin = monthViewPagerAdapterBuilder.rightMargin;
        this.leftPadding = monthViewPagerAdapterBuilder.leftPadding;
        this.topPadding = monthViewPagerAdapterBuilder.topPadding;
        this.rightPadding = monthViewPagerAdapterBuilder.rightPadding;
        this.bottomPadding = monthViewPagerAdapterBuilder.bottomPadding;
        this.timeZone = params.getTimeZone();
        this.locale = params.getLocale();
    }

    @Override
    public int getCount() {
        return params.getNumMonths();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false; the view is attached to the container explicitly just
        // before it is returned.
        final LinearLayout monthView = (LinearLayout) layoutInflater.inflate(R.layout.cal_month_view, container, false);

        setShortWeekNames(monthView);

        // getDrawable may return null, so checkNotNull fails fast with a NullPointerException
        // carrying this message.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.cal_calendar_border);
        Preconditions.checkNotNull(layerDrawable, "layerDrawable==null");

        // Only layer 0 is inset, and only on the left and right; top and bottom insets stay 0.
        layerDrawable.setLayerInset(0, leftMargin, 0, rightMargin, 0);

        // set background drawable to this month calendar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setBackground exists from API 16; older devices use the deprecated
            // setBackgroundDrawable.
            monthView.setBackground(layerDrawable);
        } else {
            monthView.setBackgroundDrawable(layerDrawable);
        }
        monthView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        // Keys run 0 to 41 in grid order, so a cell's adapter position doubles as its key.
        final ImmutableMap<Integer, CalendarModel> dayModelImmutableMap = getDaysOfMonth(position);

        // The tag set below joins a fixed prefix with the page position. The click handler
        // rebuilds the same string to find another page's grid, so the two must stay identical.
        final RecyclerView monthRecyclerView = (RecyclerView) monthView.findViewById(R.id.calendar_month_recycler_view);

        //set tag for recycler view
        monthRecyclerView.setTag("disney_month_view_recycler" + position);
        // Seven columns give one week per row; the 1 selects vertical orientation and false keeps
        // the layout unreversed.
        RecyclerView.LayoutManager layoutManager =
                new ScrollDisabledGridLayoutManager(context, 7, 1, false);

        monthRecyclerView.setHasFixedSize(true);
        monthRecyclerView.setLayoutManager(layoutManager);
        monthRecyclerView.addItemDecoration(new MarginDecoration(context));

        DayRecyclerViewAdapter monthRecyclerViewAdapter = new DayRecyclerViewAdapter(context, dayModelImmutableMap);
        monthRecyclerView.setAdapter(monthRecyclerViewAdapter);
        monthRecyclerViewAdapter.notifyDataSetChanged();
        // The preference store is what carries the last selected month and cell between pages;
        // each page creates its own instance over the same context.
        final CalendarSharedPreference selectedDateSharedPreference = new CalendarSharedPreference(context);
        final int currentMonthPosition = position;
        monthRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View currentSelectedView, int numDayInMonth) {
                // numDayInMonth is the tapped cell's grid index (0 to 41), not a day of the month;
                // it is the key into the map built above.
                CalendarModel model = dayModelImmutableMap.get(numDayInMonth);
                // if disabled then user shouldn't be able to select the date
                final int year = model.getYear();
                final int month = model.getMonth();
                final int day = model.getDay();
                // Past or disabled cells return here before anything changes, so the earlier
                // selection stays highlighted.
                if (CalendarUtilities.isPastDay(year, month, day, timeZone, locale)
                        || !model.isEnabledDay()) {
                    return;
                }
                // If already one date selection exist, remove its selection
                // because one date should be selected at a time;
                int previousSelectedMonthPosition = selectedDateSharedPreference.getPreviousSelectedMonthPosition();
                int previousSelectedDayPosition = selectedDateSharedPreference.getPreviousSelectedDayPosition();

                // A stored -1 in either position means nothing has been selected yet.
                if (previousSelectedMonthPosition != -1 &&
                        previousSelectedDayPosition != -1) {
                    // Searching from the root view reaches any page the ViewPager still holds. If
                    // the earlier page has been destroyed, no view matches and the reset is
                    // skipped.
                    RecyclerView recyclerView = (RecyclerView) monthRecyclerView.getRootView().findViewWithTag(
                            "disney_month_view_recycler" + previousSelectedMonthPosition);

                    if (recyclerView != null) {
                        // The child index is taken as the grid index of the earlier cell.
                        TextView v = (TextView) recyclerView.getChildAt(previousSelectedDayPosition);

                        if (v != null) {
                            // The style comes from getDayParams rather than a stored model,
                            // because the earlier page's map is not reachable from here.
                            DayParams dayParams = getDayParams(previousSelectedMonthPosition, previousSelectedDayPosition);
                            v.setTextAppearance(context, dayParams.getNonSelectedFontStyle());
                            v.setSelected(false);
                        }
                    }
                }

                //Select the current selected date
                TextView textView = (TextView) currentSelectedView;
                textView.setTextAppearance(context, model.getDayParams().getSelectedFontStyle());
                textView.setSelected(true);
                //store the current selected position for next time use
                selectedDateSharedPreference.setPreviousSelectedMonthPosition(currentMonthPosition);
                selectedDateSharedPreference.setPreviousSelectedDayPosition(numDayInMonth);
                selectedDateSharedPreference.saveSelectedDate(year, month, numDayInMonth);

                if (params.getListener() != null) {
                    // Calendar.set(year, month, day) leaves time fields untouched, so the next
                    // four lines zero them and the listener gets midnight in the adapter's time
                    // zone. The month is 0-based, as read from Calendar.MONTH.
                    Calendar selectedDate = Calendar.getInstance(timeZone, locale);
                    selectedDate.set(year, month, day);
                    selectedDate.set(Calendar.HOUR_OF_DAY, 0);
                    selectedDate.set(Calendar.MINUTE, 0);
                    selectedDate.set(Calendar.SECOND, 0);
                    selectedDate.set(Calendar.MILLISECOND, 0);
                    params.getListener().onDateSelected(selectedDate);
                }
            }
        }));
        // The inflated view itself is the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(monthView);
        return monthView;
    }

    /**
     * The header is always laid out Sunday first, whatever the locale's first day of the week. The
     * names themselves are localized.
     */
    private void setShortWeekNames(LinearLayout monthView) {
        TextView dayText1 = (TextView) monthView.findViewById(R.id.calendar_month_day1);
        TextView dayText2 = (TextView) monthView.findViewById(R.id.calendar_month_day2);
        TextView dayText3 = (TextView) monthView.findViewById(R.id.calendar_month_day3);
        TextView dayText4 = (TextView) monthView.findViewById(R.id.calendar_month_day4);
        TextView dayText5 = (TextView) monthView.findViewById(R.id.calendar_month_day5);
        TextView dayText6 = (TextView) monthView.findViewById(R.id.calendar_month_day6);
        TextView dayText7 = (TextView) monthView.findViewById(R.id.calendar_month_day7);

        DateFormatSymbols dateFormatSymbols = DateFormatSymbols.getInstance(locale);

        // This array is indexed by the Calendar.SUNDAY to Calendar.SATURDAY constants (1 to 7), so
        // the entry at index 0 is not used.
        String[] shortDayNames = dateFormatSymbols.getShortWeekdays();

        // The cut length is capped by the length of Sunday's short name. For example, a configured
        // 5 with a 3-character Sunday name becomes 3, and that length is then applied to all seven
        // names.
        int numOfCharacterDisplay = params.getNumOfCharacterForWeekName();

        if (shortDayNames[Calendar.SUNDAY].length() < numOfCharacterDisplay) {
            numOfCharacterDisplay = shortDayNames[Calendar.SUNDAY].length();
        }

        dayText1.setText(shortDayNames[Calendar.SUNDAY].substring(0, numOfCharacterDisplay));
        dayText2.setText(shortDayNames[Calendar.MONDAY].substring(0, numOfCharacterDisplay));
        dayText3.setText(shortDayNames[Calendar.TUESDAY].substring(0, numOfCharacterDisplay));
        dayText4.setText(shortDayNames[Calendar.WEDNESDAY].substring(0, numOfCharacterDisplay));
        dayText5.setText(shortDayNames[Calendar.THURSDAY].substring(0, numOfCharacterDisplay));
        dayText6.setText(shortDayNames[Calendar.FRIDAY].substring(0, numOfCharacterDisplay));
        dayText7.setText(shortDayNames[Calendar.SATURDAY].substring(0, numOfCharacterDisplay));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView in instantiateItem; the object is the LinearLayout returned there.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The calendar for the position supplies a 0-based month index into the localized month
        // names. The name and the year are then formatted through the page title string resource.
        Calendar calendar = CalendarUtilities.getCalendarInstance(position, timeZone, locale);

        String monthName = CalendarUtilities.getMonthsName(locale)[calendar.get(Calendar.MONTH)];

        return context.getString(R.string.calendar_page_title, monthName, calendar.get(Calendar.YEAR));
    }

    /**
     * Maps a grid cell back to a date and returns its configured DayParams, or the default enabled
     * params when none is configured. The day of month is dayPosition minus the leading
     * previous-month cells plus 1. For example, with 3 leading cells, index 5 gives day 3.
     */
    public DayParams getDayParams(int monthPosition, int dayPosition) {
        DayParams dayParams = null;

        Calendar calendarForCurrentMonth = CalendarUtilities.getCalendarInstance(monthPosition, timeZone, locale);
        int totalDaysInPrevMonthPlacedInCurrentMonth = CalendarUtilities.getTotalDaysFromPreviousMonth(calendarForCurrentMonth);
        calendarForCurrentMonth.set(Calendar.DAY_OF_MONTH, dayPosition - totalDaysInPrevMonthPlacedInCurrentMonth + 1);

        // The per-day map is optional; without it every cell falls back to the defaults.
        if (params.getDayParamsAllDays() != null) {
            dayParams = params.getDayParamsAllDays().get(new CalendarInfo(calendarForCurrentMonth));
        }

        if (dayParams == null) {
            dayParams = getDefaultDayParams(true);
        }

        return dayParams;
    }

    /* Returns the dayModelImmutableMap for month calendar based on month's position in the view pager
    * @param position month position
    *
    * @return dayModelImmutableMap
    */
    private ImmutableMap<Integer, CalendarModel> getDaysOfMonth(int position) {
        //month calendar
        Calendar calendarForCurrentMonth = CalendarUtilities.getCalendarInstance(position, timeZone, locale);

        //Place days in Map (6 rows of 7 days)
        int totalNumbersOfDaysRequiredInCalendar = 42;
        // Cells are put in index order 0 to 41, which becomes the map's iteration order.
        ImmutableMap.Builder<Integer, CalendarModel> daysImmutableMap = new ImmutableMap.Builder<Integer, CalendarModel>();

        //get max days in current month
        int maxDaysInMonth = CalendarUtilities.getTotalDaysInMonth(calendarForCurrentMonth);
        int mCurrentDateDay;

        //will be used as an index in Final Calendar
        int index = 0;

        // On the first page the calendar keeps today's day, so the loop below disables the earlier
        // days of this month. Other pages start at day 1, so that loop does not run.
        if (position == 0) {
            //calendar is for current month in which we need to show curent day of month
            mCurrentDateDay = calendarForCurrentMonth.get(Calendar.DAY_OF_MONTH);

        } else {
            //this is not today's month
            calendarForCurrentMonth.set(Calendar.DAY_OF_MONTH, 1);
            mCurrentDateDay = calendarForCurrentMonth.get(Calendar.DAY_OF_MONTH);
        }

        //Get total number of days from previous month placed in current month  calendar
        int totalDaysInPrevMonthPlacedInCurrentMonth = CalendarUtilities.getTotalDaysFromPreviousMonth(calendarForCurrentMonth);

        // Now we are going to draw the calendar for current position/ month

        //show days in current month starting from first day in first row
        //get calendar for previous month to calculate days which are placed in this month

        Calendar calendarForPreviousMonth = CalendarUtilities.getCalendarInstance(position - 1, timeZone, locale);

        //Max days in previous month
        int maxDaysInPreviousMonth = CalendarUtilities.getTotalDaysInMonth(calendarForPreviousMonth);
        int previousMonthYear = calendarForPreviousMonth.get(Calendar.YEAR);
        int previousMonthMonth = calendarForPreviousMonth.get(Calendar.MONTH);

        //first day of previous month shown in current month calendar
        int startDatePreviousMonth = maxDaysInPreviousMonth - totalDaysInPrevMonthPlacedInCurrentMonth + 1;

        //Add previous month days in current month calendar model as place holder
        for (int i = 1; i <= totalDaysInPrevMonthPlacedInCurrentMonth; i++) {
            // Leading cells are never enabled; whether they are shown follows
            // isDayDisplayFromPreviousMonth.
            CalendarModel calendarModel = new CalendarModel(previousMonthYear, previousMonthMonth, startDatePreviousMonth, params.isDayDisplayFromPreviousMonth(), false, getDefaultDayParams(false));
            daysImmutableMap.put(index++, calendarModel);
            startDatePreviousMonth++;
        }

        //Reflect the days of full month in calendar

        int startCurrentMonthDate = 1;
        int currentMonthYear = calendarForCurrentMonth.get(Calendar.YEAR);
        int currentMonthMonth = calendarForCurrentMonth.get(Calendar.MONTH);

        //Last date of current month
        int lastDateCurrentMonth = maxDaysInMonth;

        // Runs only on the first page and adds today's earlier days as shown but not enabled. When
        // it ends, startCurrentMonthDate equals today's day.
        for (int i = 1; i < mCurrentDateDay; i++) {
            CalendarModel calendarModel = new CalendarModel(currentMonthYear, currentMonthMonth, startCurrentMonthDate, true, false, getDefaultDayParams(false));
            daysImmutableMap.put(index++, calendarModel);

            startCurrentMonthDate++;
        }

        // Without a per-day map, every remaining day uses the default enabled style. Days are
        // selectable only when a listener is set.
        if (params.getDayParamsAllDays() == null) {

            // The loop variable only counts cells; the day number comes from
            // startCurrentMonthDate.
            for (int i = startCurrentMonthDate; i <= lastDateCurrentMonth; i++) {


                CalendarModel calendarModel;
                if(params.getListener()!=null) {
                    calendarModel = new CalendarModel(currentMonthYear, currentMonthMonth, startCurrentMonthDate, true,
                            true, getDefaultDayParams(true));
                }else{
                    calendarModel = new CalendarModel(currentMonthYear, currentMonthMonth, startCurrentMonthDate, true,
                            false, getDefaultDayParams(true));
                }

                daysImmutableMap.put(index++, calendarModel);

                startCurrentMonthDate++;

            }
        } else {
            // Here calendarForCurrentMonth is the lookup key. It starts on the same day as
            // startCurrentMonthDate and is advanced one day per cell, so both stay in step.
            for (int i = startCurrentMonthDate; i <= lastDateCurrentMonth; i++) {

                CalendarModel calendarModel = null;
                DayParams dayParams = params.getDayParamsAllDays().get(new CalendarInfo(calendarForCurrentMonth));

                // A day missing from the map is shown but disabled, with the default disabled
                // style.
                if (dayParams == null) {
                    calendarModel = new CalendarModel(currentMonthYear, currentMonthMonth, startCurrentMonthDate,
                            true, false, getDefaultDayParams(false));
                } else {
                    if (params.getListener() != null) {
                        boolean enabledDay = dayParams.isEnabled();
                        //day is not supposed to enabled
                        if (!enabledDay) {
                            // A day configured as disabled keeps its selector and selected font
                            // but gets the light text style.
                            dayParams = new DayParams(dayParams.getSelector(), R.style.Avenir_Roman_B2_L,
                                    dayParams.getSelectedFontStyle(), false);
                        }
                        calendarModel = new CalendarModel(currentMonthYear, currentMonthMonth, startCurrentMonthDate,
                                true, enabledDay, dayParams);
                    } else {
                        // Without a listener, no day is enabled, even one the map marks as
                        // enabled.
                        calendarModel = new CalendarModel(currentMonthYear, currentMonthMonth, startCurrentMonthDate,
                                true, false, dayParams);
                    }
                }
                daysImmutableMap.put(index++, calendarModel);
                // Keeps the lookup key in step with the day number for the next cell.
                calendarForCurrentMonth.add(Calendar.DATE, 1);
                startCurrentMonthDate++;

            }
        }

        // start day of next month
        int nextMonthCalendarToShowDay = 1;

        Calendar calendarForNextMonth = CalendarUtilities.getCalendarInstance(position + 1, timeZone, locale);
        int nextMonthYear = calendarForNextMonth.get(Calendar.YEAR);
        int nextMonthMonth = calendarForNextMonth.get(Calendar.MONTH);

        //get total number of days which will be shown from next month
        int daysOfNextMonthShowInCurrentMonth = totalNumbersOfDaysRequiredInCalendar - (totalDaysInPrevMonthPlacedInCurrentMonth + maxDaysInMonth);
        for (int i = nextMonthCalendarToShowDay; i <= daysOfNextMonthShowInCurrentMonth; i++) {

            // Trailing cells are never enabled; whether they are shown follows
            // isDayDisplayFromNextMonth.
            CalendarModel calendarModel = new CalendarModel(nextMonthYear, nextMonthMonth, nextMonthCalendarToShowDay, params.isDayDisplayFromNextMonth(), false, getDefaultDayParams(false));
            daysImmutableMap.put(index++, calendarModel);
            nextMonthCalendarToShowDay++;

        }

        return daysImmutableMap.build();
    }

    /**
     * returns the default DayParams for a day
     *
     * @param isEnabled if the day is enabled
     * @return the default DayParams
     */
    private DayParams getDefaultDayParams(boolean isEnabled) {
        // Both defaults use -1 as the selector. The enabled version has B2_D normal and Heavy_B1_D
        // selected styles; the disabled one has B2_L and a selected style of 0.
        if (isEnabled) {
            return new DayParams(-1, R.style.Avenir_Roman_B2_D, R.style.Avenir_Heavy_B1_D, isEnabled);
        } else {
            return new DayParams(-1, R.style.Avenir_Roman_B2_L, 0, isEnabled);
        }
    }

    /**
     * Puts half of the gap_between_days dimension on every side of each cell. For example, a gap
     * of 8 px gives 4 px per side, so neighbours sit 8 px apart and the outer cells 4 px from the
     * edge.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private final int margin;

        public MarginDecoration(Context context) {
            margin = context.getResources().getDimensionPixelSize(R.dimen.gap_between_days);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(margin / 2, margin / 2, margin / 2, margin / 2);
        }
    }
}
