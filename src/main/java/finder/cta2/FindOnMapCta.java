/*
 * A labeled call-to-action item whose action, instead of opening a screen, records an analytics
 * event and posts a FindOnMapEvent carrying the facility item on the Otto bus. Its label and text
 * come from string resource fields, and its type name comes from CtaAction.FIND_ON_MAP.
 */
package finder.cta2;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.support.views.LabeledItem;

import app.dashboard.res.StringResources;

import app.facility.list.FacilityItem;

import app.melnetix.MelneTixModel;
import app.melnetix.MelneTixViewModel;

import analytics2.AnalyticsTracker2;
import analytics2.FinderAnalyticsParams2;

import app.map4.CtaAction;

public class FindOnMapCta extends LabeledItem {

    private final AnalyticsTracker2 actionLocationTracker;
    private final MelneTixModel melneTixModel;
    private final com.squareup.otto.Bus bus;

    public FindOnMapCta(MelneTixViewModel melneTixViewModel,
                        AnalyticsTracker2 analyticsTracker2,
                        com.squareup.otto.Bus bus) {
        this.actionLocationTracker = analyticsTracker2;
        // The model is read once here, so createValdelioItem keeps using this model even if the
        // view model would later return a different one.
        this.melneTixModel = melneTixViewModel.getMelneTixModel();
        this.bus = bus;
    }

    @Override
    public String getTypeName() {
        return CtaAction.FIND_ON_MAP.getFormattedIdentifier();
    }

    @Override
    public NavigationEntry createValdelioItem() {

        // Each call runs the tracking before the post, using the same facility item for both, and
        // repeated calls track and post again.
        FacilityItem finderItem = melneTixModel.getFinderItem();

        actionLocationTracker.trackEventWithLocation("FindOnMap", new FinderAnalyticsParams2(finderItem));

        // The map screen reacts to this event; no navigation entry is returned
        bus.post(new FindOnMapEvent(finderItem));
        return null;
    }

    @Override
    public int getLabelResId() {
        return StringResources.icon_maps;
    }

    @Override
    public int getTextResId() {
        return StringResources.finder_detail_find_on_map;
    }

    public static class FindOnMapEvent {
        private final FacilityItem finderItem;

        /**
         * The constructor is package-private, so only code in finder.cta2 can create this event;
         * subscribers can only read the item.
         */
        FindOnMapEvent(FacilityItem finderItem) {
            this.finderItem = finderItem;
        }

        public FacilityItem getFinderItem() {
            return finderItem;
        }
    }
}
