/*
 * A facility row delegate that differs from its base only in layout: it inflates the
 * closed-facility row, and binding, click handling and analytics all come from the base class.
 */
package com.evtetec.wdpro.facilityui.adapters.brivania;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

public class BrivaNiaClosedDelegateAdapter extends BrivaNiaFacilityDelegateAdapter {

    @Inject
    public BrivaNiaClosedDelegateAdapter(Context context, AnalyticsHelper analyticsHelper) {
        super(context, analyticsHelper);
    }

    @Override
    public int getLayout() {
        return R.layout.item_park_closed;
    }
}
