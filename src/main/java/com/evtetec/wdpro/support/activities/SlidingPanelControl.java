package com.evtetec.wdpro.support.activities;

/**
 * An activity whose screen sits on a sliding panel that the user can drag down to dismiss; its
 * screens can stop that drag while they must not be left (an update in flight).
 */
public interface SlidingPanelControl {

    void disableTouchSlidingUpPanel(boolean disable);
}
