/*
 * Touch listener that recolours a TextView while it is pressed: it switches to the touch colour on
 * down, and back to the release colour on up, cancel or outside.
 */
package com.evtetec.wdpro.support.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class CtaOnTouchListener implements View.OnTouchListener {

    private final Context context;
    /**
     * Both colours are resource ids, resolved through ContextCompat on every event.
     */
    private final int releaseColor;
    private final int touchColor;


    public CtaOnTouchListener(Context context, int touchColor, int releaseColor) {
        this.context = context;
        this.touchColor = touchColor;
        this.releaseColor = releaseColor;
    }

    /**
     * The view is cast to TextView, so the listener must be attached only to TextViews. Returning
     * false leaves the touch unconsumed, so the view's click handling still runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ((TextView)view).setTextColor(ContextCompat.getColor(context, touchColor));
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE: {
                ((TextView)view).setTextColor(ContextCompat.getColor(context, releaseColor));
                break;
            }
        }
        return false;
    }
}
