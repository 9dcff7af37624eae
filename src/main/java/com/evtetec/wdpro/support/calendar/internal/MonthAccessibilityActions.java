package com.evtetec.wdpro.support.calendar.internal;

import h4.j_2;

/**
 * performAccessibilityAction returns whether the month action was handled.
 */
public interface MonthAccessibilityActions {
	boolean performAccessibilityAction(int action);

	void populateAccessibilityNodeInfo(j_2 info);
}
