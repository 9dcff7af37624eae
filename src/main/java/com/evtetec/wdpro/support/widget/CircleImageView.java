/*
 * Clips the image view's drawing to a circle. Each draw rebuilds one reused Path around the padded
 * content area, then lets the normal image drawing run inside it.
 */
package com.evtetec.wdpro.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view (event, park-hours and guide thumbnails) whose picture is drawn inside the largest
 * circle that fits its content area.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        circle.reset();
        // The radius is half the shorter side. For example, a 100x60 content area gives a radius
        // of 30 at its centre, so the circle stays inside the padding.
        circle.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
