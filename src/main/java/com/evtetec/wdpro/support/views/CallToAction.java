package com.evtetec.wdpro.support.views;

import android.content.Context;

import com.evtetec.wdpro.valdelio.NavigationEntry;

/**
 * An action offered on a screen (a tab of the bottom bar, a button of a detail screen): its text,
 * its icon (a drawable, or a glyph of the icon font given as a string resource) and where it
 * navigates.
 */
public abstract class CallToAction {

    public abstract NavigationEntry<?> getNavigationEntry();

    /** The string resource of the action's text. */
    public abstract int textResource();

    /** The drawable of the icon, for an action without an icon glyph. */
    public int iconResource() {
        return 0;
    }

    /** The string resource of the icon glyph; 0 when the icon is a drawable. */
    public int iconStringResource() {
        return 0;
    }

    /** Names the action, so that a screen can hide actions by name. */
    public String getIdentifier() {
        return getClass().getSimpleName();
    }

    public String text(Context context) {
        return context.getString(textResource());
    }

    /** The icon glyph, or null when the icon is a drawable. */
    public String iconString(Context context) {
        int resource = iconStringResource();
        return resource != 0 ? context.getString(resource) : null;
    }

    public String contentDescription(Context context) {
        return text(context);
    }
}
