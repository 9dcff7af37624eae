package com.evtetec.wdpro.support.monthview_calendar.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * This class represents the set of params that needs to be rendered for each day.
 * It holds a font style for both the selected and non-selected states of the date text.
 */
public final class DayParams implements Serializable {
    /**
     * Only the font styles are final. The other fields are private with no setters in this class.
     */
    private int selector;
    private Drawable drawable;
    private final int nonSelectedFontStyle;
    private final int selectedFontStyle;
    /**
     * The three-argument constructor leaves the day enabled.
     */
    private boolean enabled = true;

    public DayParams(int selector, int nonSelectedFontStyle, int selectedFontStyle) {
        this.selector = selector;
        this.nonSelectedFontStyle = nonSelectedFontStyle;
        this.selectedFontStyle = selectedFontStyle;
    }

    /**
     * Delegates first, then overrides the default enabled value.
     */
    public DayParams(int selector, int nonSelectedFontStyle, int selectedFontStyle, boolean enabled) {
        this(selector, nonSelectedFontStyle, selectedFontStyle);
        this.enabled = enabled;
    }

    public int getSelector() {
        return selector;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getNonSelectedFontStyle() {
        return nonSelectedFontStyle;
    }

    public int getSelectedFontStyle() {
        return selectedFontStyle;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
