/*
 * Contract for a view that carries out month navigation accessibility actions and adds them to its
 * node info.
 */
package com.evtetec.wdpro.support.calendar.internal;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public interface MonthAccessibilityActions {
	boolean performAccessibilityAction(int action);

	void populateAccessibilityNodeInfo(AccessibilityNodeInfoCompat info);
}
