package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * 
 * It is a subclass of {@link ScrollView}.
 * 
 */
public class CoordinatedScrollView extends ScrollView {

    public interface CoordinatedScrollViewListener {
    }

    /**
     * The flag indicating it is fling effect or not.
     */
    private boolean isFling;

    /**
     * The flag determining should onScrollChanged should be called.
     */
    private boolean isScrollEnabled = true;

    /**
     * The y coordinate of the last point.
     */
    private int lastYPoint;

    /**
     * The x coordinate of the last point.
     */
    private int lastXpoint;

    /**
     * The flag to control dispatching the Touch Event.
     */
    private boolean dispatch = true;

    /**
     * The minimum distance that two consecutive touch events must move in pixel
     * before we can detect it as a movement.
     */
    private int touchSlop;

    /**
     * The Runnable.
     */
    private Runnable scrollerTask;

    /**
     * The constructor.
     * 
     * @param context
     *            context
     * @param attrs
     *            attrs
     */
    public CoordinatedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        // The slop is scaled to screen density, so the same threshold holds across devices.
        touchSlop = viewConfiguration.getScaledTouchSlop();
        initScrollerTask();
    }

    /**
     * Creates the task that re-checks the scroll state after a touch is released.
     */
    private void initScrollerTask() {

        scrollerTask = new Runnable() {
            @Override
            public void run() {
                if (!isFling) {
                    getScrollY();
                }
            }
        };
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ScrollView#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Touches reach ScrollView only while dispatch is true. It starts true and is changed only
        // by restored state; while it is false every event returns false.
        return dispatch && super.dispatchTouchEvent(ev);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.ScrollView#fling(int)
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);

        // Set after super.fling. onScrollChanged clears it when a step is under 2px, at the top,
        // or past the measured height.
        isFling = true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#getFocusables(int)
     */
    @Override
    public ArrayList<View> getFocusables(int direction) {
        // An empty list means no child is offered for directional focus navigation.
        return Lists.newArrayList();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onInterceptTouchEvent(android.view.MotionEvent )
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        /*
         * A horizontal movement beyond the touch slop is not intercepted.
         */
        final int x = (int) ev.getX();
        boolean xMoved = false;
        switch (action) {
        case MotionEvent.ACTION_MOVE:
            // Drift is measured from the previous event, not the down point. With slop 16, x going
            // 100 to 120 gives 20 > 16, so the move is not intercepted.
            xMoved = Math.abs(x - lastXpoint) > touchSlop;
            lastXpoint = x;
            break;
        case MotionEvent.ACTION_DOWN:
            lastXpoint = x;
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        default:
            break;
        }
        // On a horizontal move, super.onInterceptTouchEvent is skipped and the child keeps the
        // gesture.
        return !xMoved && super.onInterceptTouchEvent(ev);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.ViewGroup
     * #onRequestFocusInDescendants(int, android.graphics.Rect)
     */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Reports focus as taken without focusing a child, so ScrollView does not jump to a
        // focused descendant.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onRestoreInstanceState(android.os.Parcelable)
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked; the keys must match onSaveInstanceState. Any other state goes
        // to super unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            state = bundle.getParcelable("parentState");
            dispatch = bundle.getBoolean("enableDispatchState");
        }
        super.onRestoreInstanceState(state);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onSaveInstanceState()
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent state is nested, so super.onRestoreInstanceState later receives exactly what
        // it saved.
        bundle.putParcelable("parentState", super.onSaveInstanceState());
        bundle.putBoolean("enableDispatchState", dispatch);
        return bundle;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onScrollChanged(int, int, int, int)
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (isScrollEnabled) {
            super.onScrollChanged(l, t, oldl, oldt);
            // && binds tighter than ||, so this reads (isFling && step < 2) || t >= height || t ==
            // 0. Example: a fling step from 400 to 401 clears the flag.
            if (isFling && Math.abs(t - oldt) < 2 || t >= getMeasuredHeight() || t == 0) {
                isFling = false;
            }
        } else {
            // While disabled, every scroll snaps back to the origin and super.onScrollChanged is
            // skipped.
            this.scrollTo(0, 0);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Cleared before super.onTouchEvent, because a fling started by that call sets the
            // flag again. The order matters.
            isFling = false;
            lastYPoint = getScrollY();
            /*
             * wait a tick and re-check the fling status
             */
            postDelayed(scrollerTask, 100);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Sets the listener implementation.
     * 
     * @param scrollViewListener
     *            listener.
     */
    public void setCoordinatedScrollViewListener(CoordinatedScrollViewListener scrollViewListener) {
    }

    /**
     * 
     * @param isScrollEnabled
     *            true, if you want scroll enabled.
     */
    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

}
