/*
 * Calendar widget that shows a month-mode recycler, a day-mode recycler, or both with a toggle
 * between them. applyConfiguration must run before anything else: it stores the settings, builds
 * the header formatters and fade animations, and sets up only the adapters that the dayModeOn and
 * toggleModeOn flags call for. Switching modes runs a chain of fade-out, container height slide
 * and fade-in, then syncs the selection into the mode just shown. Page changes arrive through
 * onDateChanged, which rewrites the month and year headers and sets whether the previous and
 * forward buttons are enabled.
 */
package com.evtetec.wdpro.support.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.calendar.CalendarCategoryItem;
import app.calendar.DateRange;
import app.di2.DrawableIds;
import app.di2.LayoutIds;
import app.di2.StringIds;
import app.di2.StyleIds;
import app.di2.ViewIds;
import app.media.AccessibilityHelper;
import app.media.ViewUtils;
import animation.HeightAnimation;

import calendar.CalendarUtils;
import calendar.OnDateChangedListener;

import calendar2.CalendarSettings;

import com.evtetec.wdpro.support.calendar.internal.CalendarAccessibilityDelegate;
import com.evtetec.wdpro.support.calendar.internal.CalendarDayAdapter;
import com.evtetec.wdpro.support.calendar.internal.DayModeRecyclerView;
import com.evtetec.wdpro.support.calendar.internal.MonthModeAdapter;
import com.evtetec.wdpro.support.calendar.internal.MonthModeRecyclerView;
import com.evtetec.wdpro.support.views.DebouncedClickListener;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DisneyCalendarView extends FrameLayout implements OnDateChangedListener, DataObserver {
    /**
     * Null until applyConfiguration; most methods read it without a check, so they must not be
     * called before that.
     */
    private CalendarSettings configuration;
    /**
     * Both fades are created in initFadeAnimations and shared by the two recyclers; each use
     * replaces the listener on the shared instance.
     */
    private Animation fadeIn;
    private Animation fadeOut;
    private final View calendarContainer;
    /**
     * Built only when day mode or toggle mode is on, so every use is guarded by the same flag
     * test.
     */
    private CalendarDayAdapter dayModeAdapter;
    private final DayModeRecyclerView dayModeRecyclerView;
    /**
     * Names the mode being shown or switched to; during a toggle it is flipped first, so the
     * animation steps read it as the target mode.
     */
    private boolean dayModeOn = false;
    private final ImageButton forwardButton;
    private final FrameLayout legendsContainer;
    private final TextView monthHeader;
    private SimpleDateFormat monthFormatter;
    /**
     * Built only when month mode or toggle mode is on, and rebuilt by setEndDate.
     */
    private MonthModeAdapter monthModeAdapter;
    private final MonthModeRecyclerView monthModeRecyclerView;
    private final LinearLayout monthYearHeader;
    private final TextView secondaryHeader;
    private final TextView yearHeader;
    private SimpleDateFormat yearFormatter;
    private final LinearLayout rootLinearLayout;
    private final ImageButton previousButton;
    private final ImageButton toggleButton;
    /**
     * When true, both adapters are built and the toggle button is shown, whatever dayModeOn says.
     */
    private boolean toggleModeOn = false;

    /**
     * Both recycler types implement this, which lets scrollToDate pick either one.
     */
    public interface CalendarDateScroller {
        void scrollToDate(Calendar calendar);
    }

    /**
     * Both recycler types implement this, so syncSelectedDate and setSelectedDate can treat either
     * mode alike.
     */
    public interface CalendarModeView {
        Calendar getFirstVisibleDate();

        Calendar getSelectedDate();

        void scrollToDate2(Calendar calendar);

        /**
         * The flag is passed false when carrying a selection across a mode switch and true from
         * setSelectedDate.
         */
        void selectDate(Calendar calendar, boolean z);
    }

    public interface EndOfCalendarDisplayedListener {
    }

    public interface MonthChangedListener {
    }

    /**
     * Routed by setOnDateSelectedListener to the day adapter, the month recycler, or both.
     */
    public interface OnDateSelectedListener {
        void onRangeCleared();

        void onRangeChanged();

        boolean onDateSelected(Calendar calendar, CalendarCategoryItem calendarCategoryItem);
    }

    /**
     * Fades in the recycler for the target mode and leaves it INVISIBLE; the caller's end
     * listener, through updateRecyclerVisibility, is what makes it VISIBLE.
     */
    private void fadeInRecycler(AnimationListener endListener) {
        if (this.dayModeOn) {
            this.dayModeRecyclerView.setVisibility(View.INVISIBLE);
            this.dayModeRecyclerView.startAnimation(this.fadeIn);
        } else {
            this.monthModeRecyclerView.setVisibility(View.INVISIBLE);
            this.monthModeRecyclerView.startAnimation(this.fadeIn);
        }
        this.fadeIn.setAnimationListener(endListener);
    }

    /**
     * Each stage starts in the previous one's onAnimationEnd, so the order is fixed: fade out the
     * old recycler, slide the container height, fade in the new one, then run endListener.
     */
    private void fadeOutThenSwitch(final AnimationListener endListener) {
        fadeOutRecyclers(new AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                animateContainerSlide(new AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        fadeInRecycler(endListener);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Shows the active recycler and removes the other from layout; the day adapter is told to
     * rebind because it may have been hidden while its data changed.
     */
    private void updateRecyclerVisibility() {
        if (this.dayModeOn) {
            this.dayModeRecyclerView.setVisibility(View.VISIBLE);
            this.dayModeAdapter.notifyDataSetChanged();
            this.monthModeRecyclerView.setVisibility(View.GONE);
            return;
        }
        this.monthModeRecyclerView.setVisibility(View.VISIBLE);
        this.dayModeRecyclerView.setVisibility(View.GONE);
    }

    // Carries the selection, or else the visible position, over from the mode being left.
    private void syncSelectedDate() {
        Calendar selectedDate;
        CalendarModeView targetView;
        // dayModeOn already names the target, so the source is the other mode; for example,
        // switching month to day reads from the month recycler.
        CalendarModeView sourceView = this.dayModeOn ? this.monthModeRecyclerView : this.dayModeRecyclerView;
        if (this.dayModeOn) {
            targetView = this.dayModeRecyclerView;
        } else {
            targetView = this.monthModeRecyclerView;
        }
        // A selected date carries over as a selection; with none, the target just scrolls to where
        // the source was looking.
        selectedDate = sourceView.getSelectedDate();
        if (selectedDate != null) {
            targetView.selectDate(selectedDate, false);
        } else {
            targetView.scrollToDate2(sourceView.getFirstVisibleDate());
        }
    }

    /**
     * The icon and description name the mode a tap will switch to, so day mode shows the month
     * icon and the month wording.
     */
    private void updateToggleButton() {
        // The month wording is the default, replaced by the day wording below when month mode is
        // showing.
        int targetModeString = StringIds.calendar_accessibility_mode_month;
        int icon = this.dayModeOn ? DrawableIds.icon_calendar_month_mode : DrawableIds.icon_calendar_day_mode;
        this.toggleButton.setImageDrawable(ViewUtils.getDrawable2(getContext(), icon));
        Resources resources = getResources();
        if (!this.dayModeOn) {
            targetModeString = StringIds.calendar_accessibility_mode_day;
        }
        this.toggleButton.setContentDescription(resources.getString(StringIds.calendar_accessibility_mode_switch, new Object[]{getResources().getString(targetModeString)}));
    }

    public DisneyCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisneyCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        // Inflates the layout into this FrameLayout; every lookup below depends on those ids being
        // in that layout.
        LayoutInflater.from(getContext()).inflate(LayoutIds.disney_calendar_view, this);
        this.rootLinearLayout = (LinearLayout) findViewById(ViewIds.lin_root_calendar_container);
        this.monthHeader = (TextView) findViewById(ViewIds.calendar_month_header);
        this.yearHeader = (TextView) findViewById(ViewIds.calendar_year_header);
        this.secondaryHeader = (TextView) findViewById(ViewIds.calendar_secondary_header);
        this.monthModeRecyclerView = (MonthModeRecyclerView) findViewById(ViewIds.calendar_month_mode_recycler);
        this.dayModeRecyclerView = (DayModeRecyclerView) findViewById(ViewIds.calendar_day_mode_recycler);
        this.legendsContainer = (FrameLayout) findViewById(ViewIds.calendar_legends_container);
        this.monthYearHeader = (LinearLayout) findViewById(ViewIds.calendar_month_year_header);
        this.calendarContainer = findViewById(ViewIds.calendar_container);
        this.toggleButton = (ImageButton) findViewById(ViewIds.calendar_mode_toggle);
        // The 600 ms here equals the full switch chain of three 200 ms animations.
        this.toggleButton.setOnClickListener(new DebouncedClickListener(600L) {
            public void onDebouncedClick(View v) {
                // Sets the target mode, which is day if the month recycler is showing now and
                // month otherwise; every later step relies on this value.
                DisneyCalendarView.this.dayModeOn = DisneyCalendarView.this.monthModeRecyclerView.getVisibility() == View.VISIBLE;
                DisneyCalendarView.this.updateToggleButton();
                DisneyCalendarView.this.fadeOutThenSwitch(new AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    // Visibility is applied before the sync so the target recycler is laid out
                    // when it selects or scrolls, and the announcement comes last.
                    public void onAnimationEnd(Animation animation) {
                        DisneyCalendarView.this.updateRecyclerVisibility();
                        DisneyCalendarView.this.syncSelectedDate();
                        DisneyCalendarView.this.announceModeChange();
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
        this.previousButton = (ImageButton) findViewById(ViewIds.calender_previous_btn);
        this.forwardButton = (ImageButton) findViewById(ViewIds.calender_forward_btn);
        ContentDescriptionBuilder previousDescription = new ContentDescriptionBuilder(context);
        // Each button's spoken label is its action text followed by the shared button suffix.
        previousDescription.append(getResources().getString(StringIds.calendar_accessibility_previous_month)).append(getResources().getString(StringIds.accessibility_button_suffix));
        this.previousButton.setContentDescription(previousDescription.toString());
        ContentDescriptionBuilder forwardDescription = new ContentDescriptionBuilder(context);
        forwardDescription.append(getResources().getString(StringIds.calendar_accessibility_next_month)).append(getResources().getString(StringIds.accessibility_button_suffix));
        this.forwardButton.setContentDescription(forwardDescription.toString());
        this.previousButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                DisneyCalendarView.this.onPreviousMonthClick(view);
            }
        });
        this.forwardButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                DisneyCalendarView.this.onNextMonthClick(view);
            }
        });
    }

    /**
     * Announces the mode now in effect, read from dayModeOn after the switch.
     */
    private void announceModeChange() {
        this.toggleButton.announceForAccessibility(getResources().getString(StringIds.calendar_accessibility_mode_switch_announce, new Object[]{getResources().getString(this.dayModeOn ? StringIds.calendar_accessibility_mode_day : StringIds.calendar_accessibility_mode_month)}));
    }

    private void initFadeAnimations() {
        this.fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Each stage lasts 200 ms; applyConfiguration recreates both fades each time it runs.
        this.fadeIn.setDuration(200);
        this.fadeOut = new AlphaAnimation(1.0f, 0.0f);
        this.fadeOut.setDuration(200);
    }

    /**
     * Builds one DateRange from the configured start and end, normalised with the settings' time
     * zone and first day of week, and shares it with whichever modes are enabled.
     */
    private void setUpCalendar() {
        TimeZone timeZone = this.configuration.getTimeZone();
        int startDay = this.configuration.getFirstDayOfWeek();
        DateRange dateRange = new DateRange(CalendarUtils.createDate(this.configuration.getStartDate(), timeZone, startDay), CalendarUtils.createDate(this.configuration.getEndDate(), timeZone, startDay));
        // Registers this view as the observer on the configuration's adapter.
        this.configuration.getAdapter().setDataObserver(this);
        this.configuration.getPageAdapter();
        // Day mode is set up when it is the fixed mode or when toggling is allowed; with flags
        // false and false only month mode is built, true and false only day mode, and toggle on
        // builds both.
        if (this.dayModeOn || this.toggleModeOn) {
            this.dayModeAdapter = new CalendarDayAdapter(getContext(), dateRange, this.configuration);
            this.dayModeRecyclerView.setUp(this.dayModeAdapter, this);
            if (this.configuration.getMainHeaderLabel() != null) {
                TextView mainHeader = (TextView) findViewById(ViewIds.calendar_day_mode_main_header);
                mainHeader.setText(this.configuration.getMainHeaderLabel());
                mainHeader.setVisibility(View.VISIBLE);
                ViewUtils.applyTextAppearance(mainHeader, StyleIds.CalendarMonthHeader);
                // The month/year header moves aside when the day mode
                // main header is shown.
                this.monthYearHeader.setGravity(Gravity.END);
            }
        }
        // Month mode is set up when day mode is off or when toggling is allowed, which is the
        // mirror of the condition above.
        if (!this.dayModeOn || this.toggleModeOn) {
            // The secondary header shows only when the settings report a main header, and its text
            // is the same main header label.
            this.secondaryHeader.setVisibility(this.configuration.hasMainHeader() ? View.VISIBLE : View.GONE);
            ViewUtils.applyTextAppearance(this.secondaryHeader, this.configuration.getMainHeaderStyle());
            this.secondaryHeader.setText(this.configuration.getMainHeaderLabel());
            ViewCompat.setAccessibilityDelegate(this.monthYearHeader, new CalendarAccessibilityDelegate(getContext(), this.monthModeRecyclerView, StringIds.calendar_accessibility_header_hint));
            this.monthModeAdapter = this.monthModeRecyclerView.configure(dateRange, this, this.configuration, this.legendsContainer);
        }
        // The previous and forward buttons appear only in plain month mode, never when day mode or
        // toggling is on.
        if (this.configuration.hasPreviousForwardButton() && !this.dayModeOn && !this.toggleModeOn) {
            ViewCompat.setAccessibilityDelegate(this.monthYearHeader, new CalendarAccessibilityDelegate(getContext(), this.monthModeRecyclerView, StringIds.calendar_accessibility_header_hint));
            this.monthModeAdapter = this.monthModeRecyclerView.configure(dateRange, this, this.configuration, this.legendsContainer);
            this.previousButton.setVisibility(View.VISIBLE);
            this.forwardButton.setVisibility(View.VISIBLE);
            // Starts disabled; onDateChanged enables it once the current page is not the first
            // month.
            this.previousButton.setEnabled(false);
            // This centres the header between the two buttons.
            this.monthYearHeader.setGravity(Gravity.CENTER);
        }
        // Applies the final visibility so that only the recycler for the starting mode is shown.
        updateRecyclerVisibility();
    }

    /**
     * Inclusive on both ends: a date equal to the start or end counts as in range, so date must be
     * normalised the same way as the bounds, as scrollToDate and setSelectedDate do.
     */
    private boolean isDateInRange(Calendar date) {
        Calendar startCalendar = CalendarUtils.createDate(this.configuration.getStartDate(), this.configuration.getTimeZone(), this.configuration.getFirstDayOfWeek());
        Calendar endCalendar = CalendarUtils.createDate(this.configuration.getEndDate(), this.configuration.getTimeZone(), this.configuration.getFirstDayOfWeek());
        // For example, with a range of 1 to 31 March, 1 March passes through the start equality
        // check, 15 March through the before and after check, and 1 April fails all three.
        return (startCalendar.before(date) && endCalendar.after(date)) || startCalendar.equals(date) || endCalendar.equals(date);
    }

    private void onPreviousMonthClick(View view) {
        // The recycler handles the page move itself; the button states follow later through
        // onDateChanged.
        this.monthModeRecyclerView.performMonthAction(ViewIds.action_previous_month);
    }

    private void onNextMonthClick(View view) {
        this.monthModeRecyclerView.performMonthAction(ViewIds.action_next_month);
    }

    /**
     * When clearing is allowed, selections are reset before the adapters rebind, so the redraw
     * shows no selection.
     */
    private void refreshCalendar(boolean clearAllowed) {
        if (clearAllowed) {
            updateAdapters(false);
        }
        // Uses the same flag tests as setUpCalendar, so only adapters that were built are touched.
        if (this.dayModeOn || this.toggleModeOn) {
            this.dayModeAdapter.notifyDataSetChanged();
        }
        if (!this.dayModeOn || this.toggleModeOn) {
            this.monthModeRecyclerView.refreshAdapter();
        }
    }

    /**
     * The view-focused and accessibility-focused events go out only when
     * AccessibilityHelper reports full accessibility, so the new month header is read out.
     */
    private void sendHeaderAccessibilityUpdate() {
        // Both events go to the month/year header, so a screen reader moves to it and reads the
        // new month.
        if (AccessibilityHelper.getInstance(getContext()).isFullyEnabled()) {
            this.monthYearHeader.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            this.monthYearHeader.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
    }

    /**
     * The listener is attached before the start, and the fade runs on the recycler being left,
     * which is the month recycler when the target is day mode.
     */
    private void fadeOutRecyclers(AnimationListener endListener) {
        this.fadeOut.setAnimationListener(endListener);
        if (this.dayModeOn) {
            this.monthModeRecyclerView.startAnimation(this.fadeOut);
        } else {
            this.dayModeRecyclerView.startAnimation(this.fadeOut);
        }
    }

    /**
     * Hides the recycler being left, then animates the container from that view's measured height
     * to the target's, so the container grows or shrinks to fit.
     */
    private void animateContainerSlide(AnimationListener endListener) {
        int height;
        int endHeight;
        if (this.dayModeOn) {
            this.monthModeRecyclerView.setVisibility(View.GONE);
        } else {
            this.dayModeRecyclerView.setVisibility(View.GONE);
        }
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setInterpolator(new DecelerateInterpolator());
        // Month height is taken from the current month page, not the whole recycler, because that
        // page is what fills the container.
        View visibleView = this.monthModeRecyclerView.getCurrentMonthView();
        if (this.dayModeOn) {
            height = ViewUtils.measureHeight(visibleView);
            endHeight = ViewUtils.measureHeight(this.dayModeRecyclerView);
        } else {
            height = ViewUtils.measureHeight(this.dayModeRecyclerView);
            endHeight = ViewUtils.measureHeight(visibleView);
        }
        // For example, moving from a 300 px month page to a 500 px day list animates the container
        // from 300 to 500 over 200 ms.
        HeightAnimation heightAnimation = new HeightAnimation(this.calendarContainer, height, endHeight);
        heightAnimation.setDuration(200);
        animationSet.addAnimation(heightAnimation);
        animationSet.setAnimationListener(endListener);
        this.calendarContainer.startAnimation(animationSet);
    }

    /**
     * Dates outside the configured range are ignored without any error; in toggle mode the scroll
     * goes to whichever mode dayModeOn names.
     */
    public void scrollToDate(Calendar date) {
        CalendarDateScroller dateScroller;
        Calendar normalizedDate = CalendarUtils.createDate(date, this.configuration.getTimeZone(), this.configuration.getFirstDayOfWeek());
        if (isDateInRange(normalizedDate)) {
            if (this.dayModeOn) {
                dateScroller = this.dayModeRecyclerView;
            } else {
                dateScroller = this.monthModeRecyclerView;
            }
            if (dateScroller != null) {
                dateScroller.scrollToDate(normalizedDate);
            }
        }
    }

    @Override
    public void onDateChanged(Calendar pageDate) {
        boolean enableMonthSwitch = true;
        // A null page leaves the headers and buttons as they are.
        if (pageDate != null) {
            String newMonthHeader = this.monthFormatter.format(pageDate.getTime());
            String newYearHeader = this.yearFormatter.format(pageDate.getTime());
            // Text is set only when it differs, which avoids extra layout and repeated
            // accessibility events for pages in the same month or year.
            if (!newYearHeader.contentEquals(this.yearHeader.getText())) {
                this.yearHeader.setText(newYearHeader);
            }
            if (!newMonthHeader.contentEquals(this.monthHeader.getText())) {
                // Only a month change triggers the accessibility update; moving from December to
                // January also changes the month, so the year change is announced with it.
                this.monthHeader.setText(newMonthHeader);
                sendHeaderAccessibilityUpdate();
            }
            // Button states are kept only in the mode where setUpCalendar showed the buttons.
            if (this.configuration.hasPreviousForwardButton() && !this.dayModeOn && !this.toggleModeOn) {
                View view = this.previousButton;
                // Previous is enabled unless the current page is the first month.
                view.setEnabled(!this.monthModeRecyclerView.isFirstMonth(this.monthModeRecyclerView.getCurrentMonthView()));
                view = this.forwardButton;
                // Forward stays enabled unless the current page is the last item.
                if (this.monthModeRecyclerView.isLastItem(this.monthModeRecyclerView.getCurrentMonthView())) {
                    enableMonthSwitch = false;
                }
                view.setEnabled(enableMonthSwitch);
            }
        }
    }

    /**
     * The flag has a different effect in each mode: the day adapter clears its selection with it,
     * while the month adapter only turns selection on or off.
     */
    public void updateAdapters(boolean enableTouching) {
        if (this.dayModeOn || this.toggleModeOn) {
            this.dayModeAdapter.clearSelection(enableTouching);
        }
        if (!this.dayModeOn || this.toggleModeOn) {
            this.monthModeAdapter.setSelectionEnabled(enableTouching);
        }
    }

    public void applyConfiguration(CalendarSettings calendarSettings) {
        // Stored first because every step below, including setUpCalendar, reads it.
        this.configuration = calendarSettings;
        Locale locale = calendarSettings.getLocale();
        TimeZone timeZone = calendarSettings.getTimeZone();
        this.monthHeader.setVisibility(calendarSettings.hasMonthHeader() ? View.VISIBLE : View.GONE);
        ViewUtils.applyTextAppearance(this.monthHeader, calendarSettings.getMonthHeaderStyle());
        // The header patterns come from string resources and format in the settings' locale and
        // time zone, so headers match the calendar's dates rather than the device zone.
        this.monthFormatter = new SimpleDateFormat(getResources().getString(calendarSettings.getMonthHeaderFormatId()), locale);
        this.monthFormatter.setTimeZone(timeZone);
        this.yearFormatter = new SimpleDateFormat(getResources().getString(calendarSettings.getYearHeaderFormatId()), locale);
        this.yearFormatter.setTimeZone(timeZone);
        // The year header's visibility follows the same month-header flag as the month header.
        this.yearHeader.setVisibility(calendarSettings.hasMonthHeader() ? View.VISIBLE : View.GONE);
        ViewUtils.applyTextAppearance(this.yearHeader, calendarSettings.getYearHeaderStyle());
        // Both flags must be set before setUpCalendar and updateToggleButton, which decide what to
        // build and show from them.
        this.dayModeOn = calendarSettings.isDayModeOn();
        this.toggleModeOn = calendarSettings.isToggleModeOn();
        this.toggleButton.setVisibility(this.toggleModeOn ? View.VISIBLE : View.GONE);
        initFadeAnimations();
        setUpCalendar();
        updateToggleButton();
    }

    public void setEndDate(Calendar dateTime) {
        // Clears selections before the range changes, so no selection is left beyond the new end.
        updateAdapters(false);
        this.configuration.setEndDate(dateTime);
        TimeZone timeZone = this.configuration.getTimeZone();
        int startDay = this.configuration.getFirstDayOfWeek();
        // Only the month adapter is rebuilt with the new range; the day adapter keeps the range it
        // was given in setUpCalendar.
        this.monthModeAdapter = this.monthModeRecyclerView.configure(new DateRange(CalendarUtils.createDate(this.configuration.getStartDate(), timeZone, startDay), CalendarUtils.createDate(this.configuration.getEndDate(), timeZone, startDay)), this, this.configuration, this.legendsContainer);
        this.monthModeRecyclerView.scheduleAnimateToFirstChild();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        // Same routing as setUpCalendar: each listener goes only to the modes that were built, and
        // to both in toggle mode.
        if (this.dayModeOn || this.toggleModeOn) {
            this.dayModeAdapter.setOnDateSelectedListener(onDateSelectedListener);
        }
        if (!this.dayModeOn || this.toggleModeOn) {
            this.monthModeRecyclerView.setOnDateSelectedListener(onDateSelectedListener);
        }
    }

    public void setOnMonthChangedListener(MonthChangedListener listener) {
    }

    public void setOnEndOfCalendarDisplayedListener(EndOfCalendarDisplayedListener listener) {
    }

    public void setSelectedDate(Calendar date) {
        // Normalised like the range bounds so the inclusive checks in isDateInRange line up;
        // out-of-range dates are ignored.
        Calendar targetDate = CalendarUtils.createDate(date, this.configuration.getTimeZone(), this.configuration.getFirstDayOfWeek());
        if (isDateInRange(targetDate)) {
            CalendarModeView view;
            // In toggle mode the selection goes only to the mode that dayModeOn names; the other
            // mode picks it up on the next switch through syncSelectedDate.
            if (this.dayModeOn) {
                view = this.dayModeRecyclerView;
            } else {
                view = this.monthModeRecyclerView;
            }
            view.selectDate(targetDate, true);
        }
    }

    public void refresh() {
        // Whether selections are cleared before the redraw comes from the settings each time.
        refreshCalendar(this.configuration.isClearCalendarSelectionEnabled());
    }

    public void setRootPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Padding goes on the inflated root layout, not on this FrameLayout.
        this.rootLinearLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
