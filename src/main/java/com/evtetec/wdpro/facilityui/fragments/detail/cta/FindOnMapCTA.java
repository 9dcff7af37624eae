/*
 * Call-to-action that shows a finder item on a map without navigating by itself. Activating it
 * records a location-tagged analytics action and posts a FindOnMapEvent on the Otto bus for a
 * subscriber to act on.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixModel;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.views.CallToAction;
import com.squareup.otto.Bus;

public class FindOnMapCTA  extends CallToAction {

    private final FacilityUIAnalyticsTracker actionLocationTracker;
    private final MelneTixModel melneTixModel;
    private final Bus bus;

    public FindOnMapCTA(final MelneTixViewModel melneTixViewModel,
                        final FacilityUIAnalyticsTracker actionLocationTracker,
                        final Bus bus) {
        this.actionLocationTracker = actionLocationTracker;
        // The model is captured once here, so a later activation uses the model that the view
        // model returned at construction.
        this.melneTixModel = melneTixViewModel.getMelneTixModel();
        this.bus = bus;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        FinderItem finderItem = this.melneTixModel.getFinderItem();
        this.actionLocationTracker.trackActionWithLocation("FindOnMap", new FinderItemTrackable(finderItem));
        // Any map navigation is left to whatever subscribes to this event.
        bus.post(new FindOnMapEvent(finderItem));
        // Callers must handle a null entry; all navigation goes through the bus event instead.
        return null;
    }

    @Override
    public int iconStringResource() {
        return R.string.icon_maps;
    }

    @Override
    public int textResource() {
        return R.string.finder_detail_find_on_map;
    }

    @Override
    public String getIdentifier() {
        return "findonmap";
    }

    public static class FindOnMapEvent {
        private FinderItem finderItem;

        /**
         * The constructor is package-private, so only classes in this package can create the
         * event; the item is read back through getFinderItem.
         */
        FindOnMapEvent(FinderItem finderItem) {
            this.finderItem = finderItem;
        }

        public FinderItem getFinderItem() {
            return finderItem;
        }
    }
}
