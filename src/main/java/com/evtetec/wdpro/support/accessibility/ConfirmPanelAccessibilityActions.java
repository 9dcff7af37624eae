package com.evtetec.wdpro.support.accessibility;

import android.view.View;

/**
 * Actions to be used on ConfirmPanelAccessibilityDelegate.
 */
@Deprecated
public interface ConfirmPanelAccessibilityActions {

	/**
	 * Moves accessibility focus to the given view.
	 * 
	 * @param view
	 *            to be focused
	 */
	void focusView(View view);
}
