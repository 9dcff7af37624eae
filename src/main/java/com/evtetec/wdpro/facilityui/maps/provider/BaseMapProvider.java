package com.evtetec.wdpro.facilityui.maps.provider;

import android.view.View;

import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.facilityui.event.SchedulesEvent;
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent;
import com.evtetec.wdpro.facilityui.maps.pins.DisneyMarker;
import com.evtetec.wdpro.facilityui.maps.pins.OnFinderClusterItemSelectedListener;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.collect.ImmutableListMultimap;

/**
 * Map contract with facility pins, info windows, wait-time refresh and user following on top of
 * the basic map lifecycle.
 */
public interface BaseMapProvider extends MapProvider {

    /**
     * Facilities are keyed by position, so one key can hold several items that share a spot.
     */
    void setFacilities(ImmutableListMultimap<LatitudeLongitude, FinderItem> facilities);

    void setOnFacilitySelectedListener(OnFinderClusterItemSelectedListener listener);

    void setInfoWindowAdapter(InfoWindowAdapter adapter);

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

    int detailMapResourceId();

    /**
     * Refreshes pins with fresh wait times and schedules.
     */
    void reloadWaitTimes(WaitTimesEvent waitTimesEvent, SchedulesEvent schedulesEvent);

    void setMarkerWithInfoWindow(DisneyMarker disneyMarker, View infoWindow);

    /**
     * Provides the view shown as the info window of a marker.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(DisneyMarker disneyMarker);
    }

    /**
     * Listens to clicks on a marker's info window.
     */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(DisneyMarker disneyMarker);
    }

    /**
     * Sets whether the map keeps centering on the user location as it changes.
     *
     * @param shouldFollowUser true to follow the user
     */
    void followUser(boolean shouldFollowUser);
}
