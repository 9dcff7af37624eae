package com.evtetec.wdpro.hkdl_ar_lib.geofencing;

/**
 * The callback definition for geofence events.
 */

public interface GeofenceListener {

    /**
     * Reports an event with its rid. onEventCallback reports one by geofence id.
     */
    void onLocationEventCallback(int eventType, String rid);

    void onEventCallback(int eventType, String geofenceId);

}
