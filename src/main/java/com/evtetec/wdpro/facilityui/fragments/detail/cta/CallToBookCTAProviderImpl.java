package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.content.Context;

import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.views.CallToAction;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Offers at most one call-to-book button for a detail screen.
 */
public class CallToBookCTAProviderImpl implements CTAProvider {

    protected final Context context;
    protected final FacilityUIAnalyticsTracker analyticsTracker;

    @Inject
    public CallToBookCTAProviderImpl(final Context context, FacilityUIAnalyticsTracker analyticsTracker) {
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public List<CallToAction> getCTAs(MelneTixViewModel melneTixViewModel) {
        final List<CallToAction> callToActions = new ArrayList<>();

        FinderItem finderItem = melneTixViewModel.getFinderItem();
        boolean isDining = finderItem.getFacilityType().getType() == FacilityType.FacilityTypes.DINING;
        String phoneNumber = null;
        boolean isPrePaid = false;
        // Only FacilityFinderItem carries a phone number and prepaid flag; any other item never
        // gets the button.
        if (finderItem instanceof FacilityFinderItem) {
            phoneNumber = ((FacilityFinderItem) finderItem).getPhoneNumber();
            isPrePaid = ((FacilityFinderItem) finderItem).isPrePaid();
        }

        // Null and empty numbers count the same, as absent.
        boolean hasPhoneNumber = !Strings.isNullOrEmpty(phoneNumber);

        // If it is a dining item and it is prepaid it should show the CallToBook CTA
        // if it is not prepaid then it should not show the CallToBook CTA
        // if it is dining item and the phone number is null, or empty , then it should not show the CallToBook CTA
        if (!melneTixViewModel.shouldShowNdreSection()) {
            // Example: dining, not prepaid, with a number gives no button; a non-dining item with
            // a number always gets one.
            if ((isDining && isPrePaid && hasPhoneNumber)
                    || (!isDining && hasPhoneNumber)) {
                callToActions.add(getCallToBookCTA(melneTixViewModel, phoneNumber));
            }
        }

        // Returns an empty list, never null, when the button is not shown.
        return callToActions;
    }

    /**
     * Subclasses can override this to build a different button; this version always adds the call
     * disclaimer.
     */
    protected CallToAction getCallToBookCTA(MelneTixViewModel melneTixViewModel, String phoneNumber) {
        return new CallToBookCTA(this.context, this.analyticsTracker, melneTixViewModel, phoneNumber, R.string.make_call_disclaimer);
    }

}
