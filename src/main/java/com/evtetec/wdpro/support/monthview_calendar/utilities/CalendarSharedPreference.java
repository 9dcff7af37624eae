/*
 * Saves the calendar's selection state in a private SharedPreferences file: the current year,
 * month and day position, plus the previously selected month and day positions. A single Editor is
 * created once and reused by every write. Each setter calls commit(), which writes to storage on
 * the calling thread before it returns. Every getter returns -1 for a key that has never been
 * saved or has been cleared.
 */
package com.evtetec.wdpro.support.monthview_calendar.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences class to store the disney calendar state, like selectedDate
 */
public final class CalendarSharedPreference {

    private static final String CURRENT_SELECTED_DAY_POSITION = "current_selected_day_position";
    private static final String CURRENT_SELECTED_MONTH = "current_selected_month";
    private static final String CURRENT_SELECTED_YEAR = "current_selected_year";
    private static final String PREVIOUS_SELECTED_MONTH_POSITION = "previous_selected_month_position";
    private static final String PREVIOUS_SELECTED_DAY_POSITION = "previous_selected_day_position";
    private static final String DISNEY_CALENDAR_SHARED_PREFERENCE = "disney_calendar";

    private final SharedPreferences pref;
    private final SharedPreferences.Editor editor;


    /**
     * The lint check is suppressed because the Editor is created here but committed later, in the
     * setters.
     */
    @SuppressLint("CommitPrefEdits")
    public CalendarSharedPreference(Context context) {

        pref = context.getSharedPreferences(DISNEY_CALENDAR_SHARED_PREFERENCE, Context.MODE_PRIVATE);
        editor = pref.edit();

    }

    public void clearCalendarSelectedDate() {
        // Removes every key in this preferences file, not just the date keys, so the previous
        // positions also go back to -1.
        editor.clear();
        editor.commit();
    }

    public int getPreviousSelectedMonthPosition() {
        return pref.getInt(PREVIOUS_SELECTED_MONTH_POSITION, -1);
    }

    public int getPreviousSelectedDayPosition() {
        return pref.getInt(PREVIOUS_SELECTED_DAY_POSITION, -1);
    }

    public void setPreviousSelectedMonthPosition(int prevMonthPosition) {
        editor.putInt(PREVIOUS_SELECTED_MONTH_POSITION, prevMonthPosition);
        editor.commit();
    }

    public void setPreviousSelectedDayPosition(int prevDayPosition) {
        editor.putInt(PREVIOUS_SELECTED_DAY_POSITION, prevDayPosition);
        editor.commit();
    }

    /**
     * Writes all three values through a single commit, so they are stored together.
     */
    public void saveSelectedDate(int year, int month, int dayPosition) {
        editor.putInt(CURRENT_SELECTED_YEAR, year);
        editor.putInt(CURRENT_SELECTED_MONTH, month);
        editor.putInt(CURRENT_SELECTED_DAY_POSITION, dayPosition);
        editor.commit();
    }

    public int getCurrentSelectedDayPosition() {
        return pref.getInt(CURRENT_SELECTED_DAY_POSITION, -1);
    }


    public int getCurrentSelectedYear() {
        return pref.getInt(CURRENT_SELECTED_YEAR, -1);
    }

    public int getCurrentSelectedMonth() {
        return pref.getInt(CURRENT_SELECTED_MONTH, -1);
    }
}
