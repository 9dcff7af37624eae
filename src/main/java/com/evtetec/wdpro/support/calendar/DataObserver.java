package com.evtetec.wdpro.support.calendar;

/**
 * Objects that implement this interface will have the ability of notify others components of the calendar,
 * so they know that it should refresh the displayed data.
 */
public interface DataObserver {

}
