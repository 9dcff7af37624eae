/*
 * Interface for an item that supplies display text and an enabled state and can be reset.
 */
package com.evtetec.wdpro.support.views;

public interface FlowItemDetails {

	public String getTitle();

	public String getDescription();

	public boolean isEnabled();

	public void reset();

}
