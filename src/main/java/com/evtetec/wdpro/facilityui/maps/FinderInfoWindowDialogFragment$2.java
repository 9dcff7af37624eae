/*
 * Handles a tap on a row of the info-window dialog: it finds the tapped FinderItem by its position
 * in the adapter and records an analytics action. It then passes the item to the dialog's
 * finderListener or, when there is none, builds a facility-details navigation entry itself. In
 * both branches, navigation to the details happens only when canNavigateToDetails is set.
 */
package com.evtetec.wdpro.facilityui.maps;

import android.view.View;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.support.views.RecyclerItemClickListener;
import com.google.common.collect.Maps;

class FinderInfoWindowDialogFragment$2 implements RecyclerItemClickListener.OnItemClickListener {

    final FinderInfoWindowDialogFragment dialogFragment;

    FinderInfoWindowDialogFragment$2(FinderInfoWindowDialogFragment finderInfoWindowDialogFragment) {
        dialogFragment = finderInfoWindowDialogFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        FinderItem item = (FinderItem) dialogFragment.finderListAdapter.getFacilities().get(position);
        // oneSourceId is the id up to its first ';', so "A;B" gives "A", and an id without ';' is
        // used whole.
        dialogFragment.analyticsHelper.trackAction("OpenIxriMexDetail", AnalyticsConstants.FINDER_LINK_CATEGORY_CONTEXT_ENTRY,
                Maps.immutableEntry("page.detailName", item.getName()),
                Maps.immutableEntry("entity.type", item.getFacilityType().name()),
                Maps.immutableEntry("oneSourceId", item.getId().split(";")[0]), Maps.immutableEntry("view.type", "Map"));
        if (dialogFragment.finderListener != null) {
            // With a listener present, the listener also receives the track action, and the
            // dialog's own navigator is never used.
            dialogFragment.finderListener.onIxriMexDetailTrackAction("OpenIxriMexDetail", item);
            if (dialogFragment.canNavigateToDetails) {
                dialogFragment.finderListener.onNavigateToDetails(item);
            }
        } else {
            IntentNavigationEntry facilityDetailsNavigationEntry = dialogFragment.facilityDetailNavigationProvider
                    .getFacilityDetailsNavigationEntry(dialogFragment.getActivity(), item, false,
                            dialogFragment.facilityFilter, 2, item.getName(), true);
            if (dialogFragment.canNavigateToDetails) {
                dialogFragment.navigator.navigate(null, facilityDetailsNavigationEntry);
            }
        }
    }

}
