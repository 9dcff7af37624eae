package com.evtetec.wdpro.valdelio;

/**
 * Something that can be handed the navigator of the current screen.
 */
public interface NavigatorAware {

    void setNavigator(Navigator navigator);
}
