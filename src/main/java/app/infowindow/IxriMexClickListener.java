/*
 * Handles a tap on a row in the info-window list. Every tap is recorded in analytics first. Then
 * the tapped facility goes to the fragment's listener if one is set, or to a detail-screen
 * navigation built by the fragment's navigation provider. In both branches, moving on depends on
 * fragment.isNavigationAllowed().
 */
package app.infowindow;

import android.view.View;

import analytics2.FinderLinkCategory;

import app.facility.list.FacilityItem;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.google.common.collect.Maps;

class IxriMexClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final FinderInfoWindowDialogFragment fragment;

    IxriMexClickListener(FinderInfoWindowDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current facility list, so it must match what the
        // adapter holds.
        FacilityItem facilityItem = fragment.getFacilityAdapter().getFacilities().get(position);
        fragment.analyticsHelper.trackAction(
                "OpenIxriMexDetail",
                FinderLinkCategory.linkCategoryEntry(),
                Maps.immutableEntry("page.detailname", facilityItem.getName()),
                Maps.immutableEntry("entity.type", facilityItem.getFacilityType().name()),
        Maps.immutableEntry("onesourceid", facilityItem.getId().split(";")[0]),
                Maps.immutableEntry("view.type", "Map")
        );

        // With a listener set, the action is always reported, but selection is only forwarded when
        // navigation is allowed.
        if (fragment.getIxriMexListener() != null) {
            fragment.getIxriMexListener().onIxriMexAction("OpenIxriMexDetail", facilityItem);
            if (fragment.isNavigationAllowed()) {
                fragment.getIxriMexListener().onFacilitySelected(facilityItem);
            }

        } else {
            // The request is built even when navigation is not allowed; it is then left unused.
            IntentNavigationEntry request = fragment.facilityDetailNavigationProvider
                    .buildFacilityDetailsNavigation(fragment.requireActivity(), facilityItem, false, fragment.getNavigationOrigin(), 2,
                            facilityItem.getName(), true, null, null, null);
            if (fragment.isNavigationAllowed()) {
                fragment.getNavigator().navigate(request);
            }

        }
    }
}
