/*
 * Touch listener that tints a given drawable with one colour while it is pressed and restores
 * another on release, cancel or outside.
 */
package com.evtetec.wdpro.support.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class DrawableColorFilterSwitcher implements View.OnTouchListener {
    private Drawable onTouchedDrawable;
    /**
     * Both colours are colour values applied directly as SRC_ATOP filters, not resource ids.
     */
    private int defaultColor;
    private int changeColor;

    public DrawableColorFilterSwitcher(Drawable onTouchedDrawable, int defaultColor, int changeColor) {
        this.onTouchedDrawable = onTouchedDrawable;
        this.defaultColor = defaultColor;
        this.changeColor = changeColor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                onTouchedDrawable.setColorFilter(changeColor, PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                onTouchedDrawable.setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
        }

        // Returning false leaves the event for the view's own handling, such as clicks.
        return false;
    }
}
