/*
 * Call-to-action that offers a phone call for a finder item. Activating it records an analytics
 * action and returns a dialog entry built by the static getCallNavigationEntry. That helper checks
 * for telephony support and returns either a call dialog with the number and an optional
 * disclaimer or a cancelable "not supported" banner. The button label is always the call-to-book
 * string.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import android.content.Context;
import android.content.pm.PackageManager;

import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.CallDialogFragment;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.views.CallToAction;

public class CallToBookCTA extends CallToAction {

    private final Context context;
    private final String callToBookPhoneNumber;
    private final int callToBookDisclaimerMessageResourceId;
    private final MelneTixViewModel melneTixViewModel;
    private final int textResourceId;
    private final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;

    public CallToBookCTA(final Context context,
                         final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker,
                         final MelneTixViewModel melneTixViewModel,
                         final String callToBookPhoneNumber,
                         final int callToBookDisclaimerMessageResourceId) {
        super();
        this.context = context;
        this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
        this.callToBookPhoneNumber = callToBookPhoneNumber;
        this.callToBookDisclaimerMessageResourceId = callToBookDisclaimerMessageResourceId;
        this.melneTixViewModel = melneTixViewModel;
        // The label is fixed; no constructor argument can change it.
        this.textResourceId = R.string.finder_detail_call_to_book;
    }

    @Override
    public NavigationEntry getNavigationEntry() {
        String trackingAction;
        // Dining items are tracked as "BookATable" and all other types as "CallToBook"; the dialog
        // is the same either way.
        if (melneTixViewModel.getFinderItem().getType() == Facility.FacilityDataType.DINING) {
            trackingAction = "BookATable";
        } else {
            trackingAction = "CallToBook";
        }

        // Tracking runs on every call, before the dialog is built, so it is recorded even on
        // devices without telephony.
        facilityUIAnalyticsTracker.trackAction(trackingAction, new FinderItemTrackable(melneTixViewModel.getFinderItem()));
        return getCallNavigationEntry(callToBookPhoneNumber, context, callToBookDisclaimerMessageResourceId);
    }

    @Override
    public int iconStringResource() {
        return R.string.icon_call;
    }

    @Override
    public int textResource() {
        return textResourceId;
    }

    public static NavigationEntry getCallNavigationEntry(String callNumber, Context context, int disclaimerResourceId) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            String phoneNumber = null;
            String disclaimer = callNumber;

            // With a positive resource id, the message is the disclaimer text and the number
            // becomes the title. With 0 or a negative id, the number is the message and the title
            // stays null. Example: id 0 and "555-0100" give message "555-0100" and title null.
            if (disclaimerResourceId > 0) {
                disclaimer = context.getString(disclaimerResourceId);
                phoneNumber = callNumber;
            }

            // The number is always passed as the phone number, whichever disclaimer case applies.
            return new DialogFragmentNavigationEntry.Builder(new CallDialogFragment.Builder()
                    .withMessage(disclaimer)
                    .withPhoneNumber(callNumber)
                    .withTitle(phoneNumber)
                    .build()).build();
        }

        ErrorBannerFragment generalErrorDialog = Banner.from(context.getString(R.string.common_not_supported), "NO_TELEPHONY")
                .cancelable()
                .build();
        // The same "NO_TELEPHONY" string is used for the banner and for the entry tag.
        return new DialogFragmentNavigationEntry.Builder(generalErrorDialog)
                .withTag("NO_TELEPHONY")
                .build();
    }

    @Override
    public String getIdentifier() {
        return "calltobook";
    }

}
