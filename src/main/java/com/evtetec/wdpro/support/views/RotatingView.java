/*
 * An ImageView that holds a start and end rotation angle read from XML attributes (0 and 45 by
 * default), a rotated flag, and two content descriptions ("Open" and "Close" by default). The
 * class only stores these values; it neither rotates the image nor sets a content description
 * itself, so callers read them through the getters.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evtetec.wdpro.support.R;

public class RotatingView extends ImageView {

    private int startDegree;

    private int endDegree;

    private boolean rotated;

    private String defaultContentDescription;
    private String rotatedContentDescription;

    public RotatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // These defaults are set before readAttributes, which does not touch them, so only the
        // setters can change them.
        defaultContentDescription = "Open";
        rotatedContentDescription = "Close";
        readAttributes(attrs);
    }

    private void readAttributes(final AttributeSet attrs) {
        // Angles are whole degrees read as integers. recycle returns the TypedArray, so no
        // attribute reads may follow it.
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.rotatingView);
        this.startDegree = styledAttrs.getInteger(R.styleable.rotatingView_start_degree,
                                                   0);
        this.endDegree = styledAttrs.getInteger(R.styleable.rotatingView_end_degree,
                                                  45);
        styledAttrs.recycle();
    }

    public String getDefaultContentDescription() {
        return defaultContentDescription;
    }

    public int getEndDegree() {
        return endDegree;
    }

    public String getRotatedContentDescription() {
        return rotatedContentDescription;
    }

    public int getStartDegree() {
        return startDegree;
    }

    public void setDefaultContentDescription(final String contentDescription) {
        defaultContentDescription = contentDescription;
    }

    public void setRotated(final boolean rotated) {
        this.rotated = rotated;
    }

    public void setRotatedContentDescription(final String contentDescription) {
        rotatedContentDescription = contentDescription;
    }
}
