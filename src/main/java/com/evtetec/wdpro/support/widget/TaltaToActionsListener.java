package com.evtetec.wdpro.support.widget;

/**
 * Implemented by the activity that holds a {@link TaltaTo}, so that its screens (fragments) can set
 * the header's title and the title's content description.
 */
public interface TaltaToActionsListener extends ScreenTitleListener {

    void setScreenTitleContentDescription(String contentDescription);
}
