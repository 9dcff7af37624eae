/*
 * Empty list row that only marks a disclaimer slot with view type 16005.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;

public class TodayDisclaimer implements RecyclerViewType {

    @Override
    public int getViewType() {
        return 16005;
    }
}
