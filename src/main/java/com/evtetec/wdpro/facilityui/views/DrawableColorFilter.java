/*
 * Tints a drawable while its view is pressed and restores the default tint when the touch ends, is
 * cancelled or lands outside. It returns false so the view still receives the event and its click
 * handling runs.
 */
package com.evtetec.wdpro.facilityui.views;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class DrawableColorFilter implements View.OnTouchListener {

  private Drawable onTouchedDrawable;
  private int defaultColor;
  private int changeColor;

  public DrawableColorFilter(Drawable onTouchedDrawable, int defaultColor, int changeColor) {
    this.onTouchedDrawable = onTouchedDrawable;
    this.defaultColor = defaultColor;
    this.changeColor = changeColor;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // SRC_ATOP paints the colour only over the drawable's opaque pixels, keeping its shape.
        onTouchedDrawable.setColorFilter(changeColor, PorterDuff.Mode.SRC_ATOP);
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_UP:
        onTouchedDrawable.setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
        break;
    }
    // Not consuming the event keeps the view's own press and click behaviour intact; moves are
    // ignored, so the pressed tint stays on until up or cancel.
    return false;
  }
}
