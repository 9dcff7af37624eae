/*
 * Reuses all of TodayEventAdapter's binding and only chooses today_item_event as the layout to
 * inflate.
 */
package app.brivania;

import android.content.Context;

import app.dashboard.res.LayoutIds;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import javax.inject.Inject;

public class TodayEventDelegateAdapter extends TodayEventAdapter {

    @Inject
    public TodayEventDelegateAdapter(final Context context, final AnalyticsHelper analyticsHelper) {
        super(context, analyticsHelper);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.today_item_event;
    }
}
