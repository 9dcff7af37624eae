/*
 * Lays pages out side by side horizontally, so that a strip of each neighboring page stays in
 * view; the strip width comes from a dimension the subclass names. The layout manager narrows each
 * child by that peek, and the snap helper pages one item at a time. buildLayoutParams gives pages
 * created outside the layout manager the same narrowed width.
 */
package com.evtetec.wdpro.support.calendar.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

abstract class PeekingRecyclerView extends RecyclerView implements PeekingLayoutParamsBuilder {

    private final int peek;

    public PeekingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PeekingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Read before the layout manager and snap helper are set up, since both use it;
        // getPeekDimension runs during construction, before subclass fields are initialized.
        peek = getResources().getDimensionPixelSize(getPeekDimension());
        initLayoutManager();
        attachSnapHelper();
    }

    public abstract int getPeekDimension();

    private void attachSnapHelper() {
        PagerSnapHelper monthModeSnapHelper = new PagerSnapHelper() {
            // Small horizontal offsets within a third of the peek are not corrected.
            @Override
            public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
                int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
                if (out != null) {
                    // Example: with a 48 px peek, horizontal distances up to 16 px become 0 and
                    // larger ones still snap.
                    if (Math.abs(out[0]) <= peek / 3) {
                        out[0] = 0;
                    }
                }
                return out;
            }
        };
        monthModeSnapHelper.attachToRecyclerView(this);
    }

    private void initLayoutManager() {
        PeekingLayoutManager peekingLayoutManager = new PeekingLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(peekingLayoutManager);
    }

    protected boolean isLastItem(View child) {
        return getChildAdapterPosition(child) == getAdapter().getItemCount() - 1;
    }

    @Override
    public MarginLayoutParams buildLayoutParams(int parentWidth, int parentHeight) {
        // Example: a 1080 px parent and a 48 px peek give a 1032 px item with a 24 px right
        // margin.
        MarginLayoutParams layoutParams = new MarginLayoutParams(parentWidth - peek, parentHeight);
        layoutParams.setMargins(0, 0, peek / 2, 0);
        return layoutParams;
    }

    @Override
    public View findFocus() {
        return this;
    }

    private class PeekingLayoutManager extends LinearLayoutManager {

        PeekingLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            // The first and last items give up only half the peek, since each has a neighbor on
            // one side only; all other items give up the full peek.
            if (PeekingRecyclerView.this.getChildAdapterPosition(child) == 0 || isLastItem(child)) {
                widthUsed += peek / 2;
            } else {
                widthUsed += peek;
            }
            super.measureChildWithMargins(child, widthUsed, heightUsed);
        }

        @Override
        public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
            // Returning true tells RecyclerView the request was handled, so focusing a child does
            // not scroll the list.
            return true;
        }

        @Override
        public void scrollToPosition(int position) {
            // Offsets by half the peek, so the previous page stays partly visible.
            scrollToPositionWithOffset(position, peek / 2);
        }
    }

}
