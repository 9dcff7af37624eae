/*
 * Builds the calls to action for a facility view model: at most one find-on-map item, which is
 * given the injected analytics tracker and event bus.
 */
package finder.cta2;

import com.evtetec.wdpro.support.views.LabeledItem;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import app.melnetix.MelneTixViewModel;

import analytics2.AnalyticsTracker2;

public class FacilityCtaProvider implements CtaProvider {

    private final AnalyticsTracker2 facilityUIAnalyticsTracker;
    private final com.squareup.otto.Bus bus;

    @Inject
    public FacilityCtaProvider(AnalyticsTracker2 facilityUIAnalyticsTracker, com.squareup.otto.Bus bus) {

        this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
        this.bus = bus;
    }

    @Override
    public List<LabeledItem> getCtas(MelneTixViewModel melneTixViewModel) {

        // A new list is built on every call, so callers may change it; it stays empty when find on
        // map is not enabled for the given view model.
        List<LabeledItem> list = Lists.newArrayList();
        if (melneTixViewModel.isFindOnMapEnabled()) {
            list.add(new FindOnMapCta(melneTixViewModel, facilityUIAnalyticsTracker, bus));
        }
        return list;
    }
}
