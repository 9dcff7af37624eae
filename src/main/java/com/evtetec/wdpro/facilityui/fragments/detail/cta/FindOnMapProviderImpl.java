/*
 * Offers a single FindOnMapCTA when the view model says the map action should show, passing in the
 * injected analytics tracker and bus. Otherwise it returns an empty list.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.collect.Lists;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public class FindOnMapProviderImpl implements CTAProvider {
    private final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;
    private final Bus bus;

    @Inject
    public FindOnMapProviderImpl(final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker,
                                 final Bus bus) {
        this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
        this.bus = bus;
    }

    @Override
    public List<CallToAction> getCTAs(MelneTixViewModel melneTixViewModel) {
        // A new list is made on each call, so callers may change it.
        final List<CallToAction> callToActions = Lists.newArrayList();

        if (melneTixViewModel.shouldShowMapCta()) {
            // A new CTA is built per call, bound to the model this view model holds at that
            // moment.
            callToActions.add(new FindOnMapCTA(melneTixViewModel, this.facilityUIAnalyticsTracker, this.bus));
        }

        return callToActions;
    }

}
