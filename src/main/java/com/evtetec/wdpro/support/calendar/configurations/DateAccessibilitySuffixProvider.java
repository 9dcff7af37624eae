/*
 * Produces an accessibility suffix string for a given calendar date.
 */
package com.evtetec.wdpro.support.calendar.configurations;

import java.util.Calendar;

public interface DateAccessibilitySuffixProvider {
    String getAccessibilitySuffix(Calendar date);
}
