/*
 * Map contract extending MapController with marker placement, location display from wait-time and
 * schedule indexes, selection listening and route toggling, plus nested callbacks for building
 * marker views and reporting marker clicks.
 */
package map.view;

import app.facility.list.FacilityItem;

import com.google.common.collect.ImmutableMultimap;

import android.view.View;

import app.facility.data2.ScheduleIndex;
import app.facility.data2.WaitTimeIndex;
import app.glue.GeoPoint;
import app.selection2.Controllable;
import app.selection2.SelectionListener;

public interface MapCallbacks extends MapController {

    /**
     * Because this is an ImmutableMultimap, several facilities can share one GeoPoint key.
     */
    void setMarkers(ImmutableMultimap<GeoPoint, FacilityItem> facilities);

    void showLocation(WaitTimeIndex waitTimeIndex, ScheduleIndex scheduleIndex);

    void onMarkerSelected(SelectionListener listener);

    void setRouteEnabled(boolean enabled);

    interface MarkerViewProvider {
        View createMarkerView(Controllable controllable);
    }

    interface MarkerListener {
        void onMarkerClick(Controllable mapItem);
    }
}
