/*
 * Sends analytics actions built from the helper's base parameter map merged with facility entries
 * from FinderAnalyticsParams2, and optionally adds the device's latitude and longitude. Each track
 * method takes a map from analyticsHelper.getParams(), overlays the finder entries with putAll so
 * finder keys win on any collision, then passes the result to analyticsHelper.trackAction. The
 * location-aware methods go through getLastKnownLocation, which asks the LocationMonitor once more
 * when its first read gives nothing.
 */
package analytics2;

import android.location.Location;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facility.flex.DynamicAnalytics;

import java.util.Map;

import javax.inject.Inject;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

/**
 * This Class has common methods and Implementation of Analytics tracking.
 */
public class AnalyticsTracker2 {

    private final AnalyticsHelper analyticsHelper;
    private final LocationMonitor locationMonitor;

    @Inject
    public AnalyticsTracker2(AnalyticsHelper analyticsHelper,
                            LocationMonitor locationMonitor) {
        this.analyticsHelper = analyticsHelper;
        this.locationMonitor = locationMonitor;
    }

    /**
     * Returns null when the monitor still has no location after one requestLocation call; callers
     * then leave out lat and long rather than failing.
     */
    private Location getLastKnownLocation(){
        Location location = locationMonitor.getLocation(true);
        if (location == null) {
            locationMonitor.requestLocation(true);
            location = locationMonitor.getLocation(true);
            if(location == null){
                return null;
            }
        }

        return location;
    }

    public void trackEvent(String actionType, FinderAnalyticsParams2 params) {
        Map<String, String> data = analyticsHelper.getParams();
        data.putAll(params.getDefaultParams());
        analyticsHelper.trackAction(actionType, data);
    }

    /**
     * A null dynamicAnalytics sends nothing. getParamsForCategory is used only when its data map
     * holds the key link.category, with that key's value; a null or empty map, or one without the
     * key, falls back to the default params.
     */
    public void trackDynamicEvent(DynamicAnalytics dynamicAnalytics, FinderAnalyticsParams2 params) {
        if (dynamicAnalytics == null) {
            return;
        }

        Map<String, String> data = analyticsHelper.getParams();

        Map<String, String> finderParams;
        if(dynamicAnalytics.getData() == null || dynamicAnalytics.getData().isEmpty()){
            finderParams = params.getDefaultParams();
        } else {
            if (dynamicAnalytics.getData().containsKey("link.category")) {
                finderParams = params.getParamsForCategory(dynamicAnalytics.getData().get("link.category"));
            } else {
                finderParams = params.getDefaultParams();
            }
        }

        data.putAll(finderParams);

        Location location = getLastKnownLocation();

        if(location != null){
            data.put("lat", String.valueOf(location.getLatitude()));
            data.put("long", String.valueOf(location.getLongitude()));
        }

        // The action name comes from dynamicAnalytics, not from a caller argument as in the other
        // track methods.
        String actionType = dynamicAnalytics.getAction();
        analyticsHelper.trackAction(actionType, data);
    }

    /**
     * Track event with lat/long information
     */
    public void trackEventWithLocation(String actionType, FinderAnalyticsParams2 params ) {
        Map<String, String> data = analyticsHelper.getParams();
        data.putAll(params.getDefaultParams());

        Location location = getLastKnownLocation();

        if(location != null){
            data.put("lat", String.valueOf(location.getLatitude()));
            data.put("long", String.valueOf(location.getLongitude()));
        }
        analyticsHelper.trackAction(actionType, data);
    }
}
