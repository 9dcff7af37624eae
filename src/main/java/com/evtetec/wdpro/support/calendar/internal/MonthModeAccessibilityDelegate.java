/*
 * Routes accessibility callbacks for the month pager to the recycler view it was built for. Scroll
 * events realign the view to the current month, and focus events set its content description to
 * the shown month. Node info and actions go to the view's own methods, next to the default
 * handling.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import java.util.Calendar;
import java.util.Date;

class MonthModeAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    private MonthModeRecyclerView monthModeRecyclerView;
    private boolean contentChanged = false;

    MonthModeAccessibilityDelegate(MonthModeRecyclerView monthModeRecyclerView) {
        super(monthModeRecyclerView);
        this.monthModeRecyclerView = monthModeRecyclerView;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        MonthModeRecyclerView monthModeRecyclerView = (MonthModeRecyclerView) host;
        View currentMonthView = monthModeRecyclerView.getCurrentMonthView();
        // With no current month view, the event is left untouched and the default initialization
        // is skipped as well.
        if (currentMonthView != null) {
            switch (event.getEventType()) {
                case AccessibilityEvent.TYPE_VIEW_SCROLLED:
                    monthModeRecyclerView.alignToCurrentMonth();
                    break;
                case AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED:
                    // The description is that month's first day in the view's accessible month
                    // format.
                    Calendar c = ((MonthGridView) currentMonthView).getFirstDayOfMonth();
                    Date today = c.getTime();
                    String dateString = monthModeRecyclerView.getAccessibleMonthFormatter().format(today);
                    monthModeRecyclerView.setContentDescription(dateString);
                    break;
            }
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        monthModeRecyclerView.populateAccessibilityNodeInfo(info);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The view sees every action first, but the returned result comes only from the default
        // handling.
        monthModeRecyclerView.performAccessibilityAction(action);
        return super.performAccessibilityAction(host, action, args);
    }
}
