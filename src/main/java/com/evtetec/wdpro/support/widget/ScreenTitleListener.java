package com.evtetec.wdpro.support.widget;

/**
 * This interface is meant to be used by elements of a hosted screen that is inside an activity.
 * This way the hosted screen(fragment) can control the title of the toolbar in the activity.
 */

public interface ScreenTitleListener {

    /**
     * Takes a CharSequence, so styled text can be passed without conversion.
     */
    void setScreenTitle(CharSequence screenTitle);

}
