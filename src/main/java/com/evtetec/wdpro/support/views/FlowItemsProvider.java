/*
 * Interface for any source that supplies the LabeledItem entries to display.
 */
package com.evtetec.wdpro.support.views;

import java.util.List;

public interface FlowItemsProvider {
	List<LabeledItem> getItems();
}
