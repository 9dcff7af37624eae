package com.evtetec.wdpro.support.accessibility;

/**
 * Callbacks for accessibility announcements of a screen.
 */
public interface AccessibilityListener {

	/**
	 * Announces the screen name for accessibility.
	 *
	 * @param screenTitle
	 *            to be announced
	 */
	void announceScreenName(String screenTitle);

	/**
	 * Sets the given title as the screen title's content description.
	 */
	void setScreenTitleContentDescription(String screenTitle);
}
