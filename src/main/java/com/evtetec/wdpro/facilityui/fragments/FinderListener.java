/*
 * Callbacks a finder host implements so that child fragments can request data, report tracking
 * actions, toggle controls and map visibility, open facility details and report whether the guest
 * is on property, along with the info-window dialog callbacks.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.facilityui.maps.FinderInfoWindowDialogFragment;
import com.evtetec.wdpro.facilityui.maps.pins.FinderClusterItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;

public interface FinderListener extends FinderInfoWindowDialogFragment.FinderInfoWindowDialogListener {

    void onFacilitiesRequested(FinderChildFragment finderFragment);

    void onInfoWindowClickTrackAction(String trackAction, FinderClusterItem item);

    void onShowControls();

    void onNavigateToDetails(FinderItem facility);

    void onHideControls();

    void onGuestOnProperty(boolean onProperty);

    void setMapVisibility(boolean isVisible);

}
