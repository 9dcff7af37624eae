/*
 * Adds a "link your photos" button for PhotoPass facilities. getCTAs returns one LinkYourPhotosCTA
 * when the finder item's facility type is PHOTO_PASS and an empty list otherwise. The button's
 * navigation comes from PhotoPassCTA using a URL read from app resources, and each time navigation
 * is requested it first logs a LinkYourPhotos action through the outer class's analytics helper.
 */
package com.evtetec.wdpro.hkdl.cta;

import android.content.Context;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.facilityui.analytics.FinderItemTrackable;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.PhotoPassCTA;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.support.views.CallToAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LinkYourPhotosCTAProvider implements CTAProvider {

    private final Context context;
    private final AnalyticsHelper analyticsHelper;

    /**
     * Package-private, so only code in this package, such as its Dagger factory, can call it
     * directly.
     */
    @Inject
    LinkYourPhotosCTAProvider(final Context context, final AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public List<CallToAction> getCTAs(final MelneTixViewModel melneTixViewModel) {
        List<CallToAction> callToActions = new ArrayList<>();

        if (melneTixViewModel.getFinderItem().getFacilityType().getType() == FacilityType.FacilityTypes.PHOTO_PASS) {
            // The URL string is read from resources on each call, so it follows the context's
            // current configuration.
            callToActions.add(new LinkYourPhotosCTA(context.getString(R.string.photo_pass_url), melneTixViewModel));
        }
        return callToActions;
    }

    /**
     * Non-static inner class: each instance keeps a reference to the provider that created it,
     * which is how trackAction reaches analyticsHelper.
     */
    public class LinkYourPhotosCTA extends PhotoPassCTA {

        private final FinderItem finderItem;

        LinkYourPhotosCTA(final String photoPassUrl, final MelneTixViewModel melneTixViewModel) {
            super(photoPassUrl);
            // The finder item is captured at construction, so tracking reports the item shown when
            // the button was built.
            this.finderItem = melneTixViewModel.getFinderItem();
        }

        @Override
        public NavigationEntry getNavigationEntry() {
            // Tracking runs before the superclass navigation on every call, so each request logs
            // exactly one action, even if navigation is requested more than once.
            trackAction();
            return super.getNavigationEntry();
        }

        private void trackAction() {
            FinderItemTrackable finderItemTrackable = new FinderItemTrackable(finderItem);
            // Copying into a new HashMap keeps the put below from writing into the map returned by
            // getTrackableAttributes.
            Map attrs = new HashMap<>(finderItemTrackable.getTrackableAttributes());
            // Replaces any entity.type value already present among the trackable attributes.
            attrs.put("entity.type", "PhotoPass");
            analyticsHelper.trackAction("LinkYourPhotos", attrs);
        }
    }
}
