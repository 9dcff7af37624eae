/*
 * Adds a Magic Shots augmented reality button whenever the facility detail view model reports AR
 * as enabled, regardless of facility type. Pressing it logs a MagicAR action and launches
 * ARMainActivity with an entry point extra that marks the details page. The button also has an
 * inline tooltip whose title and text come from string resources; whether it shows depends on a
 * shared preference flag that saveTooltipDismissedFlag sets, so after a single dismissal the
 * tooltip stays hidden for every later button using the same context.
 */
package com.evtetec.wdpro.hkdl.cta;

import android.content.Context;
import android.content.Intent;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.hkdl_ar_lib.activities.ARMainActivity;
import com.evtetec.wdpro.hkdl_ar_lib.data.Constants;
import com.evtetec.wdpro.support.views.CTAInlineTooltip;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MagicShotsCTAProviderImpl implements CTAProvider {
    private final FacilityUIAnalyticsTracker analyticsTracker;
    private final Context context;

    @Inject
    public MagicShotsCTAProviderImpl(final FacilityUIAnalyticsTracker analyticsTracker,
                                     final Context context) {
        this.analyticsTracker = analyticsTracker;
        this.context = context;
    }

    @Override
    public List<CallToAction> getCTAs(final MelneTixViewModel melneTixViewModel) {
        List<CallToAction> callToActions = new ArrayList<>();

        // isAREnabled is the only condition checked; when it is false the list is returned empty.
        if (melneTixViewModel.isAREnabled()) {
            callToActions.add(new MagicShotsCTA(analyticsTracker, melneTixViewModel, context));
        }

        return callToActions;
    }

    /**
     * Implements CTAInlineTooltip as well as CallToAction, so callers can query and dismiss its
     * tooltip through that interface.
     */
    private static class MagicShotsCTA extends CallToAction implements CTAInlineTooltip {

        private final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker;
        private final MelneTixViewModel melneTixViewModel;
        private final Context context;

        public MagicShotsCTA(final FacilityUIAnalyticsTracker facilityUIAnalyticsTracker, final MelneTixViewModel melneTixViewModel, final Context context) {
            this.facilityUIAnalyticsTracker = facilityUIAnalyticsTracker;
            this.melneTixViewModel = melneTixViewModel;
            this.context = context;
        }

        @Override
        public NavigationEntry getNavigationEntry() {
            // Tracking comes first, so every call logs a MagicAR action even if the activity is
            // never started.
            facilityUIAnalyticsTracker.trackAction("MagicAR", new FinderItemTrackable(melneTixViewModel.getFinderItem()));
            Intent launchARMainIntent = ARMainActivity.newInstance(context);
            // Tags the launch with the details-page entry point under the key AREntryPoint.
            launchARMainIntent.putExtra("AREntryPoint", Constants.AREntryPoint.DetailsPG);
            // A new Intent and navigation entry are built on each call; nothing is reused.
            return new IntentNavigationEntry.Builder(launchARMainIntent).build();
        }

        @Override
        public int iconStringResource() {
            // The icon comes from the park library's resources while the label and tooltip strings
            // come from the app's own resources.
            return com.evtetec.wdpro.park.R.string.icon_photo_fun;
        }

        @Override
        public int textResource() {
            return R.string.magic_shots;
        }

        @Override
        public String getInlineText() {
            return context.getString(R.string.magic_shots_bubble_content);
        }

        @Override
        public String getInlineTitle() {
            return context.getString(R.string.magic_shots_bubble_title);
        }

        @Override
        public boolean shouldShowInlineTooltip() {
            // Defaults to false, so the tooltip shows until saveTooltipDismissedFlag has written
            // true; the key must stay identical in both methods or dismissal will have no effect.
            return !SharedPreferenceUtility.getBoolean(context, "magic_shots_tooltip_dismissed", false );
        }

        @Override
        public void saveTooltipDismissedFlag() {
            // Persists the dismissal under the same key that shouldShowInlineTooltip reads.
            SharedPreferenceUtility.putBoolean(context, "magic_shots_tooltip_dismissed", true);
        }
    }
}
