/*
 * Fixed list row telling the user there are no park hours and to try another date, given as string
 * resource ids with view type 15505.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

public class BrivaNiaUnavailableMessageItem implements RecyclerViewType {

    public int getTitle() {
        return R.string.no_park_hours;
    }

    public int getSubtitle() {
        return R.string.change_date_try_again;
    }

    @Override
    public int getViewType() {
        return 15505;
    }
}
