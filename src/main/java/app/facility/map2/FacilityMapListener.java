/*
 * Callbacks the host activity must provide to FacilityMapFragment, which casts the host to this
 * type in onAttach and calls it for taps, info windows, bounds, details and tracking.
 */
package app.facility.map2;

import app.facility.list.FacilityItem;
import app.infowindow.MapEvents;
import app.selection2.Selection2;

public interface FacilityMapListener extends MapEvents.Listener {
    void attachFacilityListener(MapListenerAttachable fragment);

    @Override
    void onInfoWindowOpening();

    @Override
    void onMapTapped();

    void setInsideBounds(boolean insideBounds);

    @Override
    void showFacilityDetail(FacilityItem facilityItem);

    void trackEvent(String action, Selection2 selection);
}
