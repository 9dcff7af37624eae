/*
 * Reuses TodayEventAdapter's facility-row binding and click tracking, changing only the inflated
 * layout to the park-closed one.
 */
package app.brivania;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import android.content.Context;

import app.dashboard.res.LayoutIds;

import javax.inject.Inject;

public class ParkClosedAdapter extends TodayEventAdapter {

    @Inject
    public ParkClosedAdapter(
            Context context,
            AnalyticsHelper analyticsHelper) {
        super(context, analyticsHelper);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_park_closed;
    }

}
