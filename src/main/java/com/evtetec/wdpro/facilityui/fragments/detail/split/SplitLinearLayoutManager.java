/*
 * Makes smooth scrolling in a linear RecyclerView run at a fixed speed and end with the target
 * item at the start of the list. smoothScrollToPosition builds a LinearSmoothScroller that
 * overrides its speed, its direction and its vertical snap, then hands it to startSmoothScroll.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.split;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smooth scroll brings the target item to the start of the list.
 */
public class SplitLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds to scroll one inch. calculateSpeedPerPixel divides this by densityDpi, so at
     * 400 dpi each pixel takes 100 / 400 = 0.25 ms.
     */
    private final float MILLISECONDS_PER_INCH = 100f;

    public SplitLinearLayoutManager(Context context) {
        super(context);
    }

    public SplitLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Direction comes from the outer layout manager, which reports which way the
                // target position lies.
                return SplitLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the target's top edge with the list's top edge when scrolling vertically;
                // horizontal snapping is left at the scroller's default.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
