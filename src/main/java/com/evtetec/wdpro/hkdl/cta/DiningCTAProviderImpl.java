/*
 * Offers call-to-action buttons for a facility detail view model. getCTAs adds one BookATableCTA
 * only when the finder item's facility type is dining and the view model reports it as bookable;
 * in every other case it returns an empty list, never null. BookATableCTA shows a dining icon and
 * label but passes navigation on to a CallToBookCTA built from the facility's phone number and a
 * call disclaimer string.
 */
package com.evtetec.wdpro.hkdl.cta;

import android.content.Context;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CallToBookCTA;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.park.R;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DiningCTAProviderImpl implements CTAProvider {

    private final Context context;
    private final FacilityUIAnalyticsTracker analyticsTracker;

    @Inject
    public DiningCTAProviderImpl(final Context context, final FacilityUIAnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public List<CallToAction> getCTAs(final MelneTixViewModel melneTixViewModel) {
        List<CallToAction> callToActions = new ArrayList<>();

        // Both conditions must hold: a bookable item that is not dining, or a dining item that is
        // not bookable, yields no button.
        if (melneTixViewModel.getFinderItem().getFacilityType().getType() == FacilityType.FacilityTypes.DINING
                && melneTixViewModel.isBookable()) {
            callToActions.add(new BookATableCTA(context, analyticsTracker, melneTixViewModel));
        }

        return callToActions;
    }

    /**
     * Static nested class, so it holds no reference to the provider; everything it needs comes
     * through its constructor.
     */
    private static class BookATableCTA extends CallToAction {

        private final CallToBookCTA callToBookCTA;

        public BookATableCTA(final Context context,
                             final FacilityUIAnalyticsTracker analyticsTracker,
                             final MelneTixViewModel melneTixViewModel) {
            // The cast requires the finder item to be a FacilityFinderItem; any other FinderItem
            // type makes construction, and so getCTAs, throw a ClassCastException.
            String phoneNumber = ((FacilityFinderItem) melneTixViewModel.getFinderItem()).getPhoneNumber();
            // Built once here, so the phone number is read when getCTAs runs, not when the button
            // is pressed.
            callToBookCTA = new CallToBookCTA(context, analyticsTracker, melneTixViewModel, phoneNumber, R.string.make_call_disclaimer);
        }

        @Override
        public NavigationEntry getNavigationEntry() {
            // Navigation is passed straight on to the CallToBookCTA built in the constructor.
            return callToBookCTA.getNavigationEntry();
        }

        @Override
        public int iconStringResource() {
            return R.string.icon_dining_plan;
        }

        @Override
        public int textResource() {
            return R.string.finder_detail_find_a_table;
        }
    }
}
