package com.evtetec.wdpro.facilityui.analytics;

import android.location.Location;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import java.util.Map;

import javax.inject.Inject;

/**
 * Reports the actions taken on a facility's screens, with the item's attributes.
 */
public class FacilityUIAnalyticsTracker {

    private final AnalyticsHelper analyticsHelper;
    private final LocationMonitor locationMonitor;

    @Inject
    public FacilityUIAnalyticsTracker(AnalyticsHelper analyticsHelper, LocationMonitor locationMonitor) {
        this.analyticsHelper = analyticsHelper;
        this.locationMonitor = locationMonitor;
    }

    public void trackAction(String action, FinderItemTrackable trackable) {
        analyticsHelper.trackAction(action, trackable.getTrackableAttributes());
    }

    /**
     * Reports the action and, when the guest's last location is known, that location with the
     * same attributes.
     */
    public void trackActionWithLocation(String action, FinderItemTrackable trackable) {
        Map<String, String> attributes = trackable.getTrackableAttributes();
        analyticsHelper.trackAction(action, attributes);
        Location location = locationMonitor.getLocation(false);
        if (location != null) {
            analyticsHelper.trackLocation(location, attributes);
        }
    }
}
