package com.evtetec.wdpro.valdelio;

/**
 * How a screen shows: a FOUNDATION screen sits on the tab bar, a STACK screen slides over it.
 * Screens carry it in the intent extra {@link IntentNavigationEntry#EXTRA_ACTIVITY_TYPE}.
 */
public enum ScreenType {
    FOUNDATION,
    STACK
}
