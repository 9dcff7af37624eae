/*
 * Base for labeled items that can build a navigation entry for a given facility filter; each
 * subclass decides what entry that is.
 */
package com.evtetec.wdpro.facilityui.model.beldelin;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.support.views.LabeledItem;

import app.facility.list.FacilityFilter;

public abstract class BaseBeldeLin extends LabeledItem {

    public abstract NavigationEntry createFilterItem(FacilityFilter facilityFilter);
}
