/*
 * Shows a horizontally paged month calendar inside this LinearLayout. The constructors only
 * inflate the layout and create the preference store, so createCalendarView must be called before
 * any page, title or size exists. setSelectedDate checks the requested date, stores it in
 * CalendarSharedPreference, reports it to the listener, and then initPosCalendarView builds the
 * adapter and moves to that month's page. A one-shot pre-draw listener sizes the pager as seven
 * day cells wide times the month's row count. The page-change listener recomputes that height for
 * each page and moves the selected-day styling using the stored previous and current positions.
 */
package com.evtetec.wdpro.support.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.monthview_calendar.adapter.MonthViewPagerAdapter;
import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarSharedPreference;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarUtilities;
import com.google.common.base.Preconditions;

import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Custom Calendar View
 */
public class MonthViewCalendar extends LinearLayout {

  /**
   * Null until createCalendarView runs, and most methods here dereference it, as they do timeZone
   * and locale.
   */
  private CalendarParams params;
  private Locale locale;
  private TimeZone timeZone;

  /**
   * A new adapter is built on every initPosCalendarView call, so each setSelectedDate replaces the
   * pages.
   */
  private MonthViewPagerAdapter

  monthViewPagerAdapter;
  private View rootView;
  private ViewPager calendarViewPager;
  /**
   * Optional; while null, page changes are not reported.
   */
  private CalendarScrollPageListener pageCalendarlistener;
  /**
   * Both title views are assigned only when showMonthYearInfo is true, from either the
   * Asia-language or the default title layout; otherwise they stay null and are never read.
   */
  private TextView selectedMonthTextView;
  private TextView selectedYearTextView;
  /**
   * Holds the current selected year, month and day position plus the previous month and day
   * positions; the resize animation and getSelectedCalendarInfo read it back.
   */
  private CalendarSharedPreference calendarSharedPreference;
  /**
   * The pager's own LayoutParams object, changed in place and reassigned to resize the pager.
   */
  private LinearLayout.LayoutParams

  viewPagerLayoutParams;
  /**
   * The height of {@link #calendarViewPager} except the RecyclerView.
   */
  private int heightOfViewPagerExceptRecyclerView;
  /**
   * The size of each day
   */
  private int perDaySize;
  /**
   * The left padding of recyclerview
   */
  private int leftPadding;
  /**
   * The right padding of recyclerview
   */
  private int rightPadding;
  /**
   * Pager index of the month to show: the month count from today to the selected date, or 0 when
   * no date is given or the date is rejected.
   */
  private int numOfMonth;
  private boolean showMonthYearInfo;
  private LinearLayout calendarTitleLinearLayout;

  public MonthViewCalendar(Context context) {
    super(context);
    inflateView();
  }

  public MonthViewCalendar(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateView();
  }

  public MonthViewCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateView();
  }

  @SuppressLint("NewApi")
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public MonthViewCalendar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateView();
  }

  /**
   * checkNotNull throws NullPointerException with the given message for a null argument.
   */
  public void createCalendarView(CalendarParams calendarParams) {
    this.params = Preconditions.checkNotNull(calendarParams, "params == null");
    this.timeZone = calendarParams.getTimeZone();
    this.locale = calendarParams.getLocale();
    this.showMonthYearInfo = calendarParams.isShowMonthYearInfo();
    initCalendarView();
  }

  /**
   * Because the layout is attached to this view, rootView is this view, and later findViewById
   * calls search the inflated children.
   */
  private void inflateView() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(R.layout.cal_disney_calendar_view, this, true);
    calendarSharedPreference = new CalendarSharedPreference(getContext());
  }

  private void initCalendarView() {
    // The pager and its LayoutParams must be fetched before setSelectedDate or
    // initPosCalendarView, both of which use calendarViewPager.
    calendarViewPager = (ViewPager) rootView.findViewById(R.id.calendar_view_pager);
    this.viewPagerLayoutParams = (LinearLayout.LayoutParams) calendarViewPager.getLayoutParams();
    Calendar selectedCalendarDate = params.getSelectedCalendarDate();
    // Clearing a stale stored selection makes getSelectedCalendarInfo return null when no date is
    // given.
    if (selectedCalendarDate == null) {
      calendarSharedPreference.clearCalendarSelectedDate();
    }
    if (selectedCalendarDate != null) {
      setSelectedDate(selectedCalendarDate);
    } else {
      initPosCalendarView();
    }
    ViewTreeObserver obs = calendarViewPager.getViewTreeObserver();
    // Runs once before the first draw, after initPosCalendarView has set leftPadding and
    // rightPadding. Example: a measured width of 1080 with 96 of padding gives 984 / 7 = 140.57,
    // rounded up to 141 per day; a 6-row month with a 120 header gives a height of 966.
    obs.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        LinearLayout childAt = (LinearLayout) calendarViewPager.getChildAt(0);
        if (childAt != null) {
          // Measuring with 0 (UNSPECIFIED) for both specs yields the page's natural height
          // regardless of the pager's current size.
          childAt.measure(0, 0);
          heightOfViewPagerExceptRecyclerView = childAt.getMeasuredHeight();

          int paddingSize = leftPadding + rightPadding;
          float widthOfViewPager = calendarViewPager.getMeasuredWidth() - paddingSize;
          perDaySize = (int) Math.ceil(widthOfViewPager / 7.0f);
          int totalRows = getTotalRowOfMonth(calendarViewPager.getCurrentItem());

          viewPagerLayoutParams.height = perDaySize * totalRows + heightOfViewPagerExceptRecyclerView;
          calendarViewPager.setLayoutParams(viewPagerLayoutParams);
        }
        // Removing the listener before returning false cancels only this frame's draw; the new
        // height is drawn after the layout pass that setLayoutParams triggers.
        calendarViewPager.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
      }
    });
    calendarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(final int position) {
        // The page title must contain month and year separated by a space; with fewer than two
        // tokens nextToken throws NoSuchElementException.
        String delimiters = " ";
        StringTokenizer st = new StringTokenizer(monthViewPagerAdapter.getPageTitle(position).toString(), delimiters);
        String month = st.nextToken();
        String year = st.nextToken();
        if (showMonthYearInfo) {
          selectedMonthTextView.setText(month);
          // The leading space makes the two views read as "Month Year".
          selectedYearTextView.setText(delimiters + year);
        }
        if (pageCalendarlistener != null) {
          pageCalendarlistener.onCalendarPageScrolled(month + delimiters + year);
        }
        int totalRows = getTotalRowOfMonth(position);
        final int targetHeight = perDaySize * totalRows + heightOfViewPagerExceptRecyclerView;
        // When the height changes, a 50 ms resize animation is attached; its transformation also
        // clears the old selection and applies the current one. Otherwise the height is set
        // directly and only the current page's selection is applied.
        if (calendarViewPager.getMeasuredHeight() != targetHeight) {
          HeightResizeAnimation heightResizeAnimation =
              new HeightResizeAnimation(position, calendarViewPager, calendarViewPager.getMeasuredHeight(),
                  targetHeight, 50);
          calendarViewPager.setAnimation(heightResizeAnimation);
        } else {
          viewPagerLayoutParams.height = targetHeight;
          calendarViewPager.setLayoutParams(viewPagerLayoutParams);
          selectCurrentPageView(position);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Listener to implement for Scrolling calendar sideways
   *
   * @param listener
   */
  public void setPageCalendarlistener(CalendarScrollPageListener listener) {
    this.pageCalendarlistener = listener;
  }

  /**
   * init current position of calendar pages according to the provided layout or default.
   */
  private void initPosCalendarView() {
    // Example: gap 16 and adjacent size 20 give gapBetweenTwoMonths 8 and marginPX 20*2 + 8*2 =
    // 56; with month padding 12, each side padding is 28 + 8 + 12 = 48 and each margin 28 + 8 =
    // 36.
    int gapBetweenTwoMonths = getResources().getDimensionPixelSize(R.dimen.gap_between_two_months) / 2;
    int marginPX = getResources().getDimensionPixelSize(R.dimen.adjacent_pages_display_size_on_current_page) * 2
        + gapBetweenTwoMonths * 2;
    int topPadding = 0;
    int bottomPadding = getResources().getDimensionPixelSize(R.dimen.month_view_padding);
    leftPadding = marginPX / 2 + gapBetweenTwoMonths + getResources().getDimensionPixelSize(R.dimen.month_view_padding);
    rightPadding =
        marginPX / 2 + gapBetweenTwoMonths + getResources().getDimensionPixelSize(R.dimen.month_view_padding);
    int leftMargin = marginPX / 2 + gapBetweenTwoMonths;
    int rightMargin = marginPX / 2 + gapBetweenTwoMonths;

    monthViewPagerAdapter = new MonthViewPagerAdapter.Builder(getContext(), params).withLeftMargin(leftMargin)
        .withRightMargin(rightMargin).withLeftPadding(leftPadding).withTopPadding(topPadding)
        .withRightPadding(rightPadding).withBottomPadding(bottomPadding).build();
    calendarViewPager.setAdapter(monthViewPagerAdapter);
    monthViewPagerAdapter.notifyDataSetChanged();
    // Keeps two pages on each side of the current one retained; the tag lookups for other pages
    // can return null, which their callers check.
    calendarViewPager.setOffscreenPageLimit(2);
    // A negative page margin overlaps neighbouring pages so that part of the adjacent months shows
    // beside the current one.
    calendarViewPager.setPageMargin(-marginPX);
    // Moves to the selected month's page, or to page 0 when there is no accepted selection.
    calendarViewPager.setCurrentItem(numOfMonth, true);

    calendarTitleLinearLayout = (LinearLayout) rootView.findViewById(R.id.calendar_title_linear_layout);
    LinearLayout.LayoutParams calendarTitleLayoutParam =
        (LinearLayout.LayoutParams) calendarTitleLinearLayout.getLayoutParams();
    calendarTitleLayoutParam.leftMargin = params.getCalendarTitleLeftMargin();
    calendarTitleLinearLayout.setLayoutParams(calendarTitleLayoutParam);

    if (showMonthYearInfo) {
      // A resource boolean chooses between the Asia-language title layout and the default one; the
      // unused one is hidden.
      if (getResources().getBoolean(R.bool.asia_language_state)) {
        rootView.findViewById(R.id.calendar_title_linear_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.calendar_title_linear_layout_asia).setVisibility(View.VISIBLE);
        selectedMonthTextView = (TextView) rootView.findViewById(R.id.selected_month_text_view_asia);
        selectedYearTextView = (TextView) rootView.findViewById(R.id.selected_year_text_view_asia);
      } else {
        rootView.findViewById(R.id.calendar_title_linear_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.calendar_title_linear_layout_asia).setVisibility(View.GONE);
        selectedMonthTextView = (TextView) rootView.findViewById(R.id.selected_month_text_view);
        selectedYearTextView = (TextView) rootView.findViewById(R.id.selected_year_text_view);
      }
      String delimiters = " ";
      StringTokenizer st = new StringTokenizer(monthViewPagerAdapter.getPageTitle(numOfMonth).toString(), delimiters);
      selectedMonthTextView.setText(st.nextToken());
      selectedYearTextView.setText(delimiters + st.nextToken());
    }
  }

  /**
   * Sets the Calendar Title (Month and Year text Views) Linear Layout visibility.
   *
   * @param visibility
   *     the visibility to be set.
   */
  public void setCalendarTitleLinearLayoutVisibility(int visibility) {
    // INVISIBLE is turned into GONE so the hidden title takes no space.
    if (visibility == View.INVISIBLE) {
      calendarTitleLinearLayout.setVisibility(View.GONE);
    } else {
      calendarTitleLinearLayout.setVisibility(visibility);
    }
  }

  /**
   * Set selected calendar Date
   *
   * @param selectedCalendarDate
   *     -The selected Calendar Date
   */
  public void setSelectedDate(Calendar selectedCalendarDate) {
    final int selectedYear = selectedCalendarDate.get(Calendar.YEAR);
    final int selectedMonth = selectedCalendarDate.get(Calendar.MONTH);
    final int selectedDay = selectedCalendarDate.get(Calendar.DAY_OF_MONTH);
    numOfMonth = CalendarUtilities.getTotalNumberOfMonthBetweenTwoCalendar(Calendar.getInstance(timeZone, locale),
        selectedCalendarDate);
    final int totalNumberOfDaysFromPreviousMonth =
        CalendarUtilities.getTotalDaysFromPreviousMonth(selectedCalendarDate);
    // Cell index in the month grid. Example: with 3 leading days from the previous month, day 10
    // gives 3 + 10 - 1 = 12.
    final int selectedDayPosition = totalNumberOfDaysFromPreviousMonth + selectedDay - 1;

    // A date is accepted only when a listener is set and one of these holds: the day is not past,
    // the day has an entry in the per-day params map, or there is no per-day params map at all. A
    // rejected date clears the stored selection and resets the page to 0, and no listener is
    // called.
    if (params.getListener() != null
        && ((!CalendarUtilities.isPastDay(selectedYear, selectedMonth, selectedDay, timeZone, locale) || (
        params.getDayParamsAllDays() != null
            && params.getDayParamsAllDays().get(new CalendarInfo(selectedCalendarDate)) != null)) || (
        params.getDayParamsAllDays() == null))) {
      calendarSharedPreference.saveSelectedDate(selectedYear, selectedMonth, selectedDayPosition);
      calendarSharedPreference.setPreviousSelectedMonthPosition(numOfMonth);
      calendarSharedPreference.setPreviousSelectedDayPosition(selectedDayPosition);
      params.getListener().onDateSelected(selectedCalendarDate);
    } else {
      calendarSharedPreference.clearCalendarSelectedDate();
      numOfMonth = 0;
    }
    // Runs in both branches, so the adapter and current page are rebuilt even for a rejected date.
    initPosCalendarView();
  }

  /**
   * @param monthPosition
   *     the position of the month.
   * @return the total rows of the month whose position is {@code monthPosition}.
   */
  private int getTotalRowOfMonth(int monthPosition) {
    // Converts a pager position to its month and returns the number of grid rows that month needs.
    Calendar calendar = CalendarUtilities.getCalendarInstance(monthPosition, timeZone, locale);
    return CalendarUtilities.getTotalNumberOfRowOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        timeZone, locale);
  }

  /**
   * Gives the information of the last selected Calendar date
   *
   * @return CalendarInfo object having year, month and day
   */
  public CalendarInfo getSelectedCalendarInfo() {
    // A stored year of -1 means no selection, so null is returned.
    int year = calendarSharedPreference.getCurrentSelectedYear();
    CalendarInfo info;
    if (year == -1) {
      info = null;
    } else {
      int month = calendarSharedPreference.getCurrentSelectedMonth();
      int dayPosition = calendarSharedPreference.getCurrentSelectedDayPosition();
      Calendar calendar = Calendar.getInstance(timeZone, locale);
      calendar.set(Calendar.YEAR, year);
      calendar.set(Calendar.MONTH, month);
      int previousLooseDays = CalendarUtilities.getTotalDaysFromPreviousMonth(calendar);
      // Reverses the position formula used in setSelectedDate. Example: position 12 with 3 leading
      // days gives 12 + 1 - 3 = day 10.
      int currentSelectedDay = dayPosition + 1 - previousLooseDays;
      calendar.set(Calendar.DAY_OF_MONTH, currentSelectedDay);
      info = new CalendarInfo(calendar);
    }
    return info;
  }

  /**
   * Apply selected decorations on the selected view if the calendar page is whose position is {@code monthPosition} is
   * displayed
   *
   * @param monthPosition
   *     the position of the month of the calendar page.
   */
  private void selectCurrentPageView(int monthPosition) {
    // Styles the cell only if that page's recycler is found by its tag, the stored year and month
    // match the page, and the cell is not already selected, so repeated calls do not restyle it.
    int currentSelectedDayPosition = calendarSharedPreference.getCurrentSelectedDayPosition();

    RecyclerView recyclerView =
        (RecyclerView) calendarViewPager.getRootView().findViewWithTag("disney_month_view_recycler" + monthPosition);
    Calendar currentCalendar = CalendarUtilities.getCalendarInstance(monthPosition, timeZone, locale);

    int year = calendarSharedPreference.getCurrentSelectedYear();
    int month = calendarSharedPreference.getCurrentSelectedMonth();

    if (recyclerView != null && year == currentCalendar
        .get(Calendar.YEAR) && month == currentCalendar.get(Calendar.MONTH)) {
      TextView v = (TextView) recyclerView.getChildAt(currentSelectedDayPosition);
      if (v != null) {
        if (!v.isSelected()) {
          DayParams dayParams = monthViewPagerAdapter.getDayParams(monthPosition, currentSelectedDayPosition);
          v.setTextAppearance(MonthViewCalendar.this.getContext(), dayParams.getSelectedFontStyle());
          v.setSelected(true);
        }
      }
    }
  }

  /**
   * Animation to change the height of the view.
   */
  private class HeightResizeAnimation extends Animation {

    /**
     * The pager being resized; heights are in pixels.
     */
    private final View view;
    private final float currentHeight;
    private final float targetHeight;
    /**
     * Page whose selection is applied on every animation frame.
     */
    private final int currentMonthPosition;

    private HeightResizeAnimation(final int currentCalendarPos, View view, float currentHeight, float targetHeight,
                                  int duration) {
      this.currentMonthPosition = currentCalendarPos;
      this.view = view;
      this.currentHeight = currentHeight;
      this.targetHeight = targetHeight;
      setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      // Linear interpolation; adding 0.5 before the int cast rounds to the nearest pixel. Example:
      // 840 to 966 at time 0.5 gives 903.
      float height = (targetHeight - currentHeight) * interpolatedTime + currentHeight;
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
      layoutParams.height = (int) (height + 0.5);
      view.requestLayout();
      // reset the selection of the previous selected view.
      int previousSelectedMonthPosition = calendarSharedPreference.getPreviousSelectedMonthPosition();
      int previousSelectedDayPosition = calendarSharedPreference.getPreviousSelectedDayPosition();
      if (previousSelectedMonthPosition != -1 && previousSelectedDayPosition != -1) {
        RecyclerView recyclerView = (RecyclerView) calendarViewPager.getRootView()
            .findViewWithTag("disney_month_view_recycler" + previousSelectedMonthPosition);
        if (recyclerView != null) {
          TextView v = (TextView) recyclerView.getChildAt(previousSelectedDayPosition);
          if (v != null) {
            DayParams dayParams =
                monthViewPagerAdapter.getDayParams(previousSelectedMonthPosition, previousSelectedDayPosition);
            v.setTextAppearance(MonthViewCalendar.this.getContext(), dayParams.getNonSelectedFontStyle());
            v.setSelected(false);
          }
        }
      }
      selectCurrentPageView(currentMonthPosition);
    }
  }

  /**
   * Called from setSelectedDate only when the date is accepted.
   */
  public interface CalendarListener {
    void onDateSelected(Calendar calendar);
  }

  public interface CalendarScrollPageListener {
    /**
     * Receives the page title as "Month Year".
     */
    void onCalendarPageScrolled(String currentMonth);
  }

}
