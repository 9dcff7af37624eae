package com.evtetec.wdpro.support.monthview_calendar.custom_view;

import android.content.Context;

import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that never scrolls: the month's cells all show at once and a swipe goes to the pager
 * that holds the month.
 */
public class ScrollDisabledGridLayoutManager extends GridLayoutManager {

    public ScrollDisabledGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
