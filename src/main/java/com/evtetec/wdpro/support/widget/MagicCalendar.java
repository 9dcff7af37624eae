/*
 * Shows a horizontal carousel of day cells (a RecyclerView fed by CalendarAdapter) and a
 * month-grid picker (MonthViewCalendar) in one vertical layout, with a toggle view that animates
 * between them. The constructors read the XML attributes and init inflates the layout. setAdapter
 * must then run before any interaction, because it builds the picker from the adapter's days,
 * links selection both ways and installs the scroll listener that keeps the month header current.
 * Carousel taps go through CalendarAdapter.selectionChange, its inner listener and
 * MagicCalendar.selectionChange() to the external OnSelectionListener. Picker taps go through
 * selectionChange(Date) into CalendarAdapter.setSelectedDate. The shared flag calendarViewShowed
 * says which view is active; it flips in onAnimationStart unless initAnimation is set.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.anim.ResizeHeightAnimation;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class MagicCalendar extends LinearLayout implements Animation.AnimationListener, MonthViewCalendar.CalendarScrollPageListener {

    /**
     * Static, so every instance shares it; each init overwrites it from a string resource, and
     * CalendarAdapter.onBindViewHolder reads it, so binding uses the pattern loaded by the most
     * recent init.
     */
    private static String DAY_OF_WEEK_FORMAT;
    private View containerLayout;

    /**
     * Starts at 40 and is replaced by the adapter's item count in setAdapter; it bounds the loop
     * in getPeriodDummyDataSet.
     */
    private int days = 40;
    private CalendarAdapter calendar;
    private boolean monthViewVisibility;
    private boolean searchMode;
    private boolean showMonthYearInMontView;
    private DateStyle selectedDateStyle;
    private DateStyle notSelectedDateStyle;
    private RecyclerView container;
    private LinearLayoutManager layoutManager;
    private boolean scrollOnSelect = true;
    /**
     * True while the carousel is the active view and false while the month picker is; the click
     * handler, setSelectedDate, the scroll listener and the inner selection listener all branch on
     * it.
     */
    private boolean calendarViewShowed = true;
    /**
     * Set by setInitialCalendarState so the next onAnimationStart keeps calendarViewShowed as it
     * was; onAnimationEnd clears it again.
     */
    private boolean initAnimation = false;
    /**
     * Created once in initAnimation, going from the carousel height to the picker height; its
     * start height is reused later to resize back to the carousel.
     */
    private ResizeHeightAnimation resizeAnimation;
    private MonthViewCalendar customCalendarPicker;
    private TextView txtSelectADate;
    private View imgCalendar;
    private OnSelectionListener selectionListener;
    private Date tomorrowDate;
    /**
     * Duration in milliseconds for the resize and both fades, so all three run in step.
     */
    private final int TRANSITION_TIME = 250;
    private Time time;
    private TimeZone timeZone;
    private RecyclerView.OnScrollListener scrollListener;

    public MagicCalendar(Context context) {
        super(context);
        getAttributes(context, null);
        init();
    }

    /**
     * Unlike the other two constructors, this one skips init in the layout editor, so no layout is
     * inflated or wired there.
     */
    public MagicCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttributes(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public MagicCalendar(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        getAttributes(context, attrs);
        init();
    }

    /**
     * A null attrs, as from the one-argument constructor, yields the defaults given here. The
     * style attributes are DateStyle ordinals (0 is NORMAL, 1 is BOLD), and any other value throws
     * ArrayIndexOutOfBoundsException. An unknown zone ID makes TimeZone.getTimeZone fall back to
     * GMT.
     */
    private void getAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MagicCalendar, 0, 0);

        monthViewVisibility = attributes.getBoolean(R.styleable.MagicCalendar_month_view_visible, false);
        searchMode = attributes.getBoolean(R.styleable.MagicCalendar_search_mode, false);
        showMonthYearInMontView = attributes.getBoolean(R.styleable.MagicCalendar_month_year_in_monthview, true);
        selectedDateStyle = DateStyle.values()[attributes.getInt(R.styleable.MagicCalendar_selectedDateStyle, DateStyle.BOLD.ordinal())];
        notSelectedDateStyle = DateStyle.values()[attributes.getInt(R.styleable.MagicCalendar_notSelectedDateStlye, DateStyle.BOLD.ordinal())];
        String timeZoneAttr = attributes.getString(R.styleable.MagicCalendar_timezone);
        if (timeZoneAttr != null)
            timeZone = TimeZone.getTimeZone(timeZoneAttr);
        else
            timeZone = TimeZone.getDefault();
    }

    /**
     * The order is required: Time needs the zone read by getAttributes, and findViewById only
     * works once the layout has been inflated into this view. tomorrowDate is computed once, as
     * the current instant plus one day in that zone.
     */
    private void init() {
        time = new Time(timeZone);
        DAY_OF_WEEK_FORMAT = getResources().getString(R.string.magic_calendar_day_format);
        this.tomorrowDate = time.addToDate(new Date(), Calendar.DATE, 1);

        setOrientation(VERTICAL);

        LayoutInflater inflater = (LayoutInflater)this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_calendar, this);

        container = (RecyclerView) findViewById(R.id.calendar_dates);
        containerLayout = findViewById(R.id.lyt_container);
        customCalendarPicker = (MonthViewCalendar)findViewById(R.id.calendar_picker);
        txtSelectADate = (TextView) findViewById(R.id.txt_select_a_date);
        imgCalendar = findViewById(R.id.img_toggle_calendar);
        // The picker's height is forced to a dimension resource only when the toggle is shown;
        // otherwise the height from the layout is kept.
        if (monthViewVisibility) {
            setMonthViewVisibility(VISIBLE);
            customCalendarPicker.getLayoutParams().height = (int)getResources().getDimension(R.dimen.calendar_picker_height_for_magic_calendar);
        }else{
            setMonthViewVisibility(GONE);
        }

        // Must run after the findViewById calls, because it reads the layout params of both the
        // carousel and the picker.
        initAnimation();

        resizeAnimation.setDuration(TRANSITION_TIME);

        final Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(TRANSITION_TIME);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(TRANSITION_TIME);

        // Chooses the direction from calendarViewShowed before the animation starts; the flag
        // itself flips afterwards in onAnimationStart, because animSet reports to this view.
        imgCalendar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimationSet animSet = new AnimationSet(false);
                animSet.setInterpolator(new DecelerateInterpolator());
                animSet.setAnimationListener(MagicCalendar.this);

                Date date = null;
                // With no selection, date stays null and the header is refreshed from the middle
                // visible cell, under the same guard as the scroll listener; with a selection, the
                // date is carried into the other view.
                if (calendar.getSelectedDate() == null) {
                    int position = findMiddleDatePosition(container);
                    if (position >= 0) {
                        if (!time.isSameDay(getSelectedDate(), MagicCalendar.this.tomorrowDate) && calendarViewShowed) {
                            setMonthText(calendar.getElement(position).date);
                        }
                    }
                }else {
                    date = calendar.getSelectedDate();
                }

                // Open the month view calendar
                if (calendarViewShowed) {
                    // Passes the current carousel selection to the picker so that it opens on that
                    // day.
                    if (date != null) {
                        Calendar cal = Calendar.getInstance(timeZone);
                        cal.setTime(date);
                        customCalendarPicker.setSelectedDate(cal);
                    }

                    // Only the height resize goes into animSet; the fades run directly on the two
                    // children. setSelectionListener must have been called before the toggle is
                    // clicked, since the listener is called here without a check.
                    animSet.addAnimation(resizeAnimation);
                    container.startAnimation(fadeOut);
                    customCalendarPicker.startAnimation(fadeIn);
                    selectionListener.onCalendarStateChange(MagicCalendarState.MonthView);
                }
                // Close the month view calendar
                else {
                    // calendarViewShowed is still false at this point, so setSelectedDate takes
                    // its picker branch and then scrolls the carousel to the adapter's selected
                    // index.
                    if (date != null) {
                        setSelectedDate(date);
                    }

                    // Resizes from the current height back to the carousel height saved as the
                    // start height of resizeAnimation.
                    ResizeHeightAnimation resizeAnimationCalendar = new ResizeHeightAnimation(containerLayout, resizeAnimation.getStartHeight());
                    resizeAnimationCalendar.setDuration(TRANSITION_TIME);

                    animSet.addAnimation(resizeAnimationCalendar);
                    container.startAnimation(fadeIn);
                    customCalendarPicker.startAnimation(fadeOut);
                    selectionListener.onCalendarStateChange(MagicCalendarState.Carousel);
                }

                containerLayout.startAnimation(animSet);
            }
        });
    }

    /**
     * Builds one entry per day, starting at the current instant in the widget's zone and moving
     * forward one date each step; for example, days = 3 gives today, +1 and +2. Each key wraps its
     * own clone, so later add calls don't move earlier keys. The enabled flag comes from adapter
     * element i, so the adapter must be set, hold at least days items and list consecutive days
     * from today. The local calendar shadows the field, which is reached through this.calendar.
     */
    public Map<CalendarInfo, DayParams> getPeriodDummyDataSet(){
        Map<CalendarInfo, DayParams> dayParamsMap = new HashMap<>();

        int nonSelectedFontStyleOfDay = notSelectedDateStyle.getNotSelectedStyle();
        int selectedFontStyleOfDay = selectedDateStyle.getSelectedStyle();

        Calendar calendar = Calendar.getInstance(this.timeZone);
        for( int i = 0; i < days; i++ ){
            // Enabled state of each day is taken from the adapter
            DayParams dayParams = new DayParams(R.drawable.magic_calendar_day_selector,
                    nonSelectedFontStyleOfDay, selectedFontStyleOfDay, this.calendar.getElement(i).getEnabled());
            Calendar cal2 = (Calendar) calendar.clone();
            CalendarInfo calendarInfo = new CalendarInfo(cal2);
            dayParamsMap.put(calendarInfo, dayParams);
            //we will increase day of month to move forward
            calendar.add(Calendar.DATE, 1);
        }
        return  dayParamsMap;
    }

    /**
     * Detaches the old adapter's listener so that it can no longer call back into this view. days
     * and calendar are assigned before the builder because getPeriodDummyDataSet reads both.
     */
    public void setAdapter(CalendarAdapter adapter) {
        if (calendar != null) {
            calendar.setSelectionListener(null);
        }
        this.days = adapter.getItemCount();
        this.calendar = adapter;

        CalendarParams.Builder builder = new CalendarParams.Builder()
                .withDayParamsAllDays(getPeriodDummyDataSet())
                .withNumOfCharactersForWeekName(3)
                .withNumMonths(6)
                .withMonthYearInfo(showMonthYearInMontView)
                .withTimeZone(timeZone)
                .withListener(new MonthViewCalendar.CalendarListener(){
                    @Override
                    public void onDateSelected(Calendar selectedDate) {
                        selectionChange(selectedDate.getTime());
                    }
                });

        customCalendarPicker.createCalendarView(builder.build());
        customCalendarPicker.setPageCalendarlistener(this);
        if (monthViewVisibility)
            customCalendarPicker.setCalendarTitleLinearLayoutVisibility(View.GONE);

        // Acts only while the carousel is active. A picker selection calls adapter.setSelectedDate
        // while calendarViewShowed is false, so this hook stays quiet and selectionChange(Date)
        // sends the single external notification.
        calendar.setSelectionListener(new OnSelectionListener() {
            @Override
            public void onSelect(Date date) {
                if (calendarViewShowed)
                    selectionChange();
            }

            @Override
            public void onCalendarStateChange(MagicCalendarState state) {
            }
        });

        // A horizontal layout manager in normal order, which the position helpers below query for
        // the first and last visible items.
        this.layoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        this.container.setLayoutManager(this.layoutManager);
        this.container.setAdapter(this.calendar);
        // Removes the listener from an earlier setAdapter call so that listeners don't pile up on
        // the same RecyclerView.
        if (scrollListener != null) {
            this.container.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the header month comes from the selected cell if it is
                // visible, and otherwise from the middle visible cell. For example, with index 12
                // selected and 10..16 visible, 12 is used; with 20..26 visible, the lookup gives
                // -1 and the middle cell is used instead.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int selectedPosition = findSelectedDatePositionIfVisible();
                    int pos;
                    if (selectedPosition >= 0)
                        pos = selectedPosition;
                    else
                        pos = findMiddleDatePosition(recyclerView);
                    if (pos >= 0)
                    {
                        if (!time.isSameDay(getSelectedDate(), MagicCalendar.this.tomorrowDate) && calendarViewShowed)
                        {
                            DateInfo dateInfo = calendar.getElement(pos);
                            setMonthText(dateInfo.date);
                        }
                    }
                }
            }
        };
        this.container.addOnScrollListener(scrollListener);
        // Sets the header to the first adapter date; an empty adapter makes get(0) throw
        // IndexOutOfBoundsException.
        setMonthText(adapter.getElement(0).date);
    }

    private void initAnimation() {
        resizeAnimation = new ResizeHeightAnimation(containerLayout, this.container.getLayoutParams().height, customCalendarPicker.getLayoutParams().height);
    }

    /**
     * Changes only the toggle view; the carousel and picker visibilities are set by the animation
     * callbacks and setInitialCalendarState.
     */
    private void setMonthViewVisibility(int visibility){
        imgCalendar.setVisibility(visibility);
    }

    /**
     * Replaces the disabled set as a whole: each adapter day is disabled if any entry of toDisable
     * falls on the same day (through DateInfo.equals), and is enabled again otherwise. Only rows
     * whose flag actually changed are redrawn. The cost is adapter size times list size.
     */
    public void disableDates(List<Date> toDisable) {
        for (int i = 0; i < calendar.datesList.size(); i++) {
            final DateInfo date = calendar.datesList.get(i);
            boolean previousState = date.getEnabled();
            Optional<Date> cell = Iterables.tryFind(toDisable, new Predicate<Date>() {
                @Override
                public boolean apply(Date input) {
                    return date.equals(input);
                }
            });
            date.setEnabled(!(cell.isPresent()));
            if (previousState != date.getEnabled())
                calendar.notifyItemChanged(i);
        }
    }

    /**
     * ArrayList.contains calls equals on the new DateInfo, which compares only the calendar day.
     * The result is therefore true whenever date falls on any day in the adapter's list, whatever
     * that day's enabled flag.
     */
    public boolean isBlockOut(Date date) {
        return calendar.datesList.contains(new DateInfo(date, false, calendar.time));
    }

    /**
     * The difference is halved with integer division before ceil, so it is already floored:
     * visible 10..17 gives 7 / 2 = 3. The result is used as a child index among the laid-out
     * children and then mapped back to an adapter position, here 13.
     */
    private int findMiddleDatePosition(RecyclerView recyclerView) {
        int centerDate = (int) Math.ceil(((layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition())) / 2);
        View view = recyclerView.getChildAt(centerDate);
        return recyclerView.getChildPosition(view);
    }

    /**
     * Returns -1 when nothing is selected (the index is -1) or when the selected index lies
     * outside the visible range.
     */
    private int findSelectedDatePositionIfVisible() {
        int selectedPosition = this.calendar.getSelectedDateIndex();
        if ((selectedPosition < layoutManager.findFirstVisibleItemPosition()) ||
                selectedPosition > layoutManager.findLastVisibleItemPosition()) selectedPosition = -1;
        return selectedPosition;
    }

    /**
     * In search mode with a date, the prompt text is shown and the header is aligned right, unless
     * the toggle is visible. In every other case the prompt is hidden and the header is aligned
     * left. Month and year are formatted separately, put into a resource template and rendered as
     * HTML.
     */
    protected void setMonthText(Date date) {
        TextView todayDate = (TextView)findViewById(R.id.selected_date_month);
        String month = formatDate(date, R.string.month_date_format);
        String year = formatDate(date,R.string.year_date_format);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) todayDate.getLayoutParams();
        if(searchMode && date != null){
            txtSelectADate.setVisibility(VISIBLE);
            if(!monthViewVisibility){
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }
        else
        {
            txtSelectADate.setVisibility(GONE);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        todayDate.setLayoutParams(params);
        todayDate.setText(Html.fromHtml(String.format(getResources().getString(R.string.month_date), month, year)));
    }

    /**
     * Builds a new formatter from a pattern resource on each call, with the widget's zone set, so
     * the text follows that zone and not the device default.
     */
    private String formatDate(Date date, int resourceIdFormat){
        SimpleDateFormat formatter = new SimpleDateFormat(getResources().getString(resourceIdFormat));
        formatter.setTimeZone(this.timeZone);
        return formatter.format(date);
    }

    public void setSelectionListener(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Carousel path: scrolling and the header update happen only when something is selected. The
     * external listener hears only about enabled days, so a disabled day chosen through
     * setSelectedDate is not reported here.
     */
    protected void selectionChange() {
        Integer selectedItemIndex = calendar.getSelectedItemIndex();
        Date date = getSelectedDate();
        if (selectedItemIndex != null) {
            if (scrollOnSelect)
                scrollToSelection();
            setMonthText(date);
        }
        if (selectionListener != null && selectedItemIndex != null && calendar.getElement(selectedItemIndex).getEnabled()){
            selectionListener.onSelect(date);
        }

    }

    /**
     * Picker path: the header and the adapter follow the picked date, and the external listener is
     * told even when no adapter day matches it.
     */
    protected void selectionChange(Date date) {
        setMonthText(date);
        calendar.setSelectedDate(date);
        if (selectionListener != null){
            selectionListener.onSelect(date);
        }
    }

    /**
     * Estimates one cell's width as the container width divided by the visible span, then scrolls
     * by delta cells. For example, first 10, last 16 and width 700 give centre 13; with index 15
     * selected, delta is 2 and the scroll is 116 * 2 = 232 px. It runs only when at least one
     * child is laid out, and callers check that a selection exists before the index is unboxed.
     */
    private void scrollToSelection() {
        int selectedPosition = (int) Math.ceil(((layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition())) / 2);

        int delta = calendar.getSelectedItemIndex() - selectedPosition;

        View firstChild = container.getChildAt(0);

        if(firstChild != null) {
            int scroll = (container.getWidth() / (layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition())) * delta;
            container.smoothScrollBy(scroll, 0);
        }
    }

    /**
     * Null when the adapter has no selection.
     */
    public Date getSelectedDate() {
        return calendar.getSelectedDate();
    }

    /**
     * Routes the date to whichever view is active, then jumps the carousel, without animation, to
     * the adapter's selected index. Requires setAdapter to have run.
     */
    public void setSelectedDate(Date date) {
        if (calendarViewShowed) {
            calendar.setSelectedDate(date);
        }else{
            Calendar cal = Calendar.getInstance(timeZone);
            cal.setTime(date);
            customCalendarPicker.setSelectedDate(cal);
        }
        layoutManager.scrollToPosition(calendar.getSelectedDateIndex());
    }

    public void setSelectedDateMessage(String message){
        this.txtSelectADate.setText(message);
    }

    /**
     * Uses a zero-duration resize so the height is applied at once, and sets the visibilities and
     * calendarViewShowed directly. initAnimation stops onAnimationStart from flipping the flag,
     * and onAnimationEnd later turns the inactive view from INVISIBLE into GONE.
     */
    public void setInitialCalendarState(MagicCalendarState state){
        ResizeHeightAnimation initialResize = new ResizeHeightAnimation(containerLayout,
                state == MagicCalendarState.MonthView ? customCalendarPicker.getLayoutParams().height : resizeAnimation.getStartHeight());
        initialResize.setDuration(0);

        AnimationSet animSet = new AnimationSet(false);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setAnimationListener(this);
        animSet.addAnimation(initialResize);

        if (state == MagicCalendarState.MonthView){
            container.setVisibility(View.INVISIBLE);
            customCalendarPicker.setVisibility(View.VISIBLE);
            calendarViewShowed = false;
        }else{
            customCalendarPicker.setVisibility(View.INVISIBLE);
            container.setVisibility(View.VISIBLE);
            calendarViewShowed = true;
        }

        initAnimation = true;
        containerLayout.startAnimation(animSet);
    }

    public void setScrollOnSelect(boolean scrollOnSelect) {
        this.scrollOnSelect = scrollOnSelect;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Flips the active view for toggle animations only; an animation started by
        // setInitialCalendarState leaves the flag as that method already set it.
        calendarViewShowed = !(initAnimation) ? !calendarViewShowed : calendarViewShowed;
        if ( this.getSelectedDate() != null ) this.setMonthText(getSelectedDate());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Final visibilities: the inactive view becomes GONE so it no longer takes part in layout.
        if (calendarViewShowed) {
            container.setVisibility(View.VISIBLE);
            customCalendarPicker.setVisibility(View.GONE);
        }
        else {
            container.setVisibility(View.GONE);
            customCalendarPicker.setVisibility(View.VISIBLE);
        }
        initAnimation = false;

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Expects text of the form month, space, year: the first two tokens fill the same header
     * template as setMonthText. Fewer than two tokens make iterator.next throw
     * NoSuchElementException.
     */
    @Override
    public void onCalendarPageScrolled(String selectedDate) {
        TextView todayDate = (TextView)findViewById(R.id.selected_date_month);
        Splitter splitter = Splitter.on(" ");
        Iterator<String> iterator = splitter.split(selectedDate).iterator();
        todayDate
        .setText(Html.fromHtml(String.format(getResources().getString(R.string.month_date), iterator.next(), iterator.next())));
    }

    /**
     * Used both for the external listener and for the adapter's inner hook; the hook installed by
     * setAdapter ignores state changes.
     */
    public interface OnSelectionListener {
        public void onSelect(Date date);
        public void onCalendarStateChange(MagicCalendarState calendarState);
    }

    /**
     * One carousel day. selected and enabled drive how the cell is drawn, and time compares dates
     * by calendar day.
     */
    public static class DateInfo {
        boolean selected;
        Date date;
        boolean enabled;

        private static String DATE_FORMAT = "yyyy-MM-dd";
        Time time;

        public DateInfo(Date date, boolean enabled, Time time) {
            this.date = date;
            this.enabled = enabled;
            this.time = time;
        }

        /**
         * Builds consecutive days from the Calendar returned by time.getCalendar(), each entry
         * with its own Date from getTime. For example, days = 3 gives start, +1 and +2; days of
         * zero or less gives an empty list.
         */
        public static List<DateInfo> getDatePeriod(int days, boolean defaultEnable, Time time){
            List<DateInfo> result = new ArrayList<DateInfo>();

            Calendar calendar = time.getCalendar();
            for(int i = 0; i < days; i++){
                result.add(new DateInfo(calendar.getTime(), defaultEnable, time));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            return result;
        }

        /**
         * Accepts either a DateInfo or a plain Date and compares only the calendar day through
         * Time, ignoring both flags; any other type gives false.
         */
        @Override
        public boolean equals(Object date) {
            Date returnDate = null;
            boolean result = false;
            if (date instanceof DateInfo) {
                returnDate = ((DateInfo) date).date;
            }
            else if (date instanceof Date) {
                returnDate = ((Date)date);
            }
            else return result;
            return time.isSameDay(this.date, returnDate);
        }

        @Override
        public int hashCode() {
            int result = date.hashCode();
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (selected ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Renders the date with Android's DateFormat and the year-month-day pattern above.
            return DateFormat.format(DATE_FORMAT, date).toString();
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Holds the day list and the index of the selected day; cellsList collects every cell view it
     * creates.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {

        private List<DateInfo> datesList;
        private List<CustomCalendarCell> cellsList;
        /**
         * Index into datesList, or null when nothing is selected.
         */
        private Integer selectedDate;
        private Context context;
        private Time time;
        private OnSelectionListener selectionListener;
        /**
         * Changes only the colours of enabled rows; setting it doesn't trigger a redraw, so it
         * takes effect at the next bind.
         */
        private boolean isFilterApplied;

        /**
         * Instantiates a new Calendar adapter.
         *
         * @param datesList      the dates list
         * @param applicationContext the context
         * @param time a not-null time object
         */
        public CalendarAdapter(List<DateInfo> datesList, Context applicationContext, Time time) {
            // Throws NullPointerException with this message when time is null.
            Preconditions.checkNotNull(time, "Time cannot be null");
            this.datesList = datesList;
            this.context = applicationContext;
            this.cellsList = new ArrayList<CustomCalendarCell>();
            this.time = time;
        }

        /**
         * Instantiates a new Calendar adapter.
         *
         * @param datesList      the dates list
         * @param applicationContext the context
         * @deprecated replaced by {@link CalendarAdapter#CalendarAdapter(List, Context, Time)}
         */
        @Deprecated
        public CalendarAdapter(List<DateInfo> datesList, Context applicationContext) {
            // Delegates with a Time built by its no-argument constructor.
            this(datesList, applicationContext, new Time());
        }

        @Override
        public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each cell created is added to cellsList. A click reads the index stored at bind
            // time, so a recycled cell reports its current position, and taps on disabled days are
            // ignored.
            final CustomCalendarCell cellView = new CustomCalendarCell(context);
            cellsList.add(cellView);
            cellView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = ((CustomCalendarCell) view).getIndex();
                    if (datesList.get(index).enabled) {
                        selectedDate = index;
                        selectionChange(index);
                    }
                }
            });
            return new CalendarViewHolder(cellView);
        }

        /**
         * Leaves exactly one row flagged as selected, redraws every row and passes that row's date
         * to the listener; the caller sets selectedDate first.
         */
        protected void selectionChange(int index) {
            for (int i = 0; i < datesList.size(); i++) {
                datesList.get(i).selected = (i == index);
            }
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelect(datesList.get(index).date);
            }
        }

        public void setSelectionListener(OnSelectionListener listener) {
            this.selectionListener = listener;
        }

        /**
         * The four enabled/selected cases exclude each other, and each one sets the background,
         * number colour and name colour, so a recycled view never keeps the look of its previous
         * row. The full date becomes the content description for accessibility.
         */
        @Override
        public void onBindViewHolder(CalendarViewHolder calendarViewHolder, int i) {
            DateInfo dateInfo = datesList.get(i);
            Date displayDate = dateInfo.date;
            calendarViewHolder.date = dateInfo;
            calendarViewHolder.view.setIndex(i);
            calendarViewHolder.name.setText(time.formatDate(displayDate, DAY_OF_WEEK_FORMAT));
            calendarViewHolder.number.setText(time.formatDate(displayDate, "d"));
            String fullDate = time.getFullLongTimeFormatter().format(dateInfo.date);
            calendarViewHolder.view.setContentDescription(fullDate);

            boolean enabled = dateInfo.enabled;
            boolean selected = dateInfo.selected;
            Resources res = context.getResources();

            if (enabled && selected) {
                if (isFilterApplied) {
                    calendarViewHolder.number.setBackgroundResource(R.drawable.rounded_calendar_filtered_cell);
                    calendarViewHolder.number.setTextColor(res.getColor(R.color.calendar_cell_number_enabled_selected_color));
                    calendarViewHolder.name.setTextColor(res.getColor(R.color.calendar_cell_text_selected_color));
                }
                else {
                    calendarViewHolder.number.setBackgroundResource(R.drawable.rounded_calendar_cell);
                    calendarViewHolder.number.setTextColor(res.getColor(R.color.calendar_cell_number_enabled_selected_color));
                    calendarViewHolder.name.setTextColor(res.getColor(R.color.calendar_cell_text_selected_color));
                }
            }
            if (enabled && !selected) {
                if (isFilterApplied) {
                    calendarViewHolder.number.setBackgroundResource(0);
                    calendarViewHolder.number.setTextColor(res.getColor(R.color.calendar_cell_number_enabled_filtered_color));
                    calendarViewHolder.name.setTextColor(res.getColor(R.color.calendar_cell_text_color));
                }
                else {
                    calendarViewHolder.number.setBackgroundResource(0);
                    calendarViewHolder.number.setTextColor(res.getColor(R.color.calendar_cell_number_enabled_color));
                    calendarViewHolder.name.setTextColor(res.getColor(R.color.calendar_cell_text_color));
                }
            }
            if (!enabled && selected) {
                calendarViewHolder.number.setBackgroundResource(R.drawable.rounded_calendar_disabled_cell);
                calendarViewHolder.number.setTextColor(res.getColor(R.color.calendar_cell_number_disabled_selected_color));
                calendarViewHolder.name.setTextColor(res.getColor(R.color.calendar_cell_text_selected_color));
            }
            if (!enabled && !selected) {
                calendarViewHolder.number.setBackgroundResource(0);
                calendarViewHolder.number.setTextColor(res.getColor(R.color.calendar_cell_number_disabled_color));
                calendarViewHolder.name.setTextColor(res.getColor(R.color.calendar_cell_text_color));
            }
        }

        @Override
        public int getItemCount() {
            return datesList.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside the list.
         */
        public DateInfo getElement(int index) {
            return this.datesList.get(index);
        }

        public Date getSelectedDate() {
            return selectedDate != null ? datesList.get(selectedDate).date : null;
        }

        public Integer getSelectedItemIndex(){
            return this.selectedDate;
        }

        /**
         * Clears the selection, then marks only the first day matching date; the null check keeps
         * later entries on the same day unmarked, so entries at 4 and 5 select only 4. With no
         * match or a null date nothing is selected and the listener receives null. The listener
         * must be set, as setAdapter does.
         */
        public void setSelectedDate(Date date) {
            selectedDate = null;
            for (int i = 0; i < datesList.size(); i++) {
                DateInfo dateInfo = datesList.get(i);
                dateInfo.selected = selectedDate == null && (dateInfo.equals(date));
                if (dateInfo.selected){
                    selectedDate = i;
                }
            }
            notifyDataSetChanged();
            selectionListener.onSelect(getSelectedDate());
        }

        /**
         * Returns -1 as the "no selection" value, which the position helpers compare against the
         * visible range.
         */
        public Integer getSelectedDateIndex(){
            return selectedDate == null ? -1 : selectedDate;
        }

        public void setFilterApplied(boolean isFilterApplied){
            this.isFilterApplied = isFilterApplied;
        }
    }

    /**
     * Looks up the two text views once and tags the view with this holder.
     */
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        DateInfo date;
        TextView name;
        TextView number;
        CustomCalendarCell view;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.calendar_cell_name);
            number = (TextView) itemView.findViewById(R.id.calendar_cell_number);
            view = (CustomCalendarCell) itemView;
            itemView.setTag(this);
        }
    }

    /**
     * The margin is 10 dp converted to pixels by the display density; for example, density 2.0
     * gives 20 px on each side. The cell is clickable and marked important for accessibility, and
     * its index is set at bind time.
     */
    public static class CustomCalendarCell extends LinearLayout {

        public CustomCalendarCell(Context context) {
            super(context);
            this.setOrientation(LinearLayout.VERTICAL);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int dpPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            layoutParams.setMargins(dpPixel, dpPixel, dpPixel, dpPixel);
            this.setLayoutParams(layoutParams);
            this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.custom_calendar_cell, this);
            this.setClickable(true);
        }

        private int index;

        protected void setIndex(int index){
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

    }

    /**
     * Reported through onCalendarStateChange whenever the toggle switches views.
     */
    public enum MagicCalendarState {
        Carousel,
        MonthView;
    }

    /**
     * The ordinals match the integer attributes read in getAttributes, so reordering the constants
     * changes what XML values select. The first constructor argument is the selected style, and
     * getPeriodDummyDataSet passes both styles to DayParams.
     */
    public enum DateStyle {
        NORMAL(R.style.Avenir_Roman_B2_W, R.style.Avenir_Roman_B2_B),
        BOLD(R.style.Avenir_Heavy_B1_W_Bold, R.style.Avenir_Heavy_B1_B_Bold);

        int selectedStyle;
        int notSelectedStyle;

        DateStyle(int selectedStyle, int notSelectedStyle){
            this.selectedStyle = selectedStyle;
            this.notSelectedStyle = notSelectedStyle;
        }

        public int getSelectedStyle(){
            return selectedStyle;
        }

        public int getNotSelectedStyle(){
            return notSelectedStyle;
        }
    }


}
