// Stand-in for the Braze SDK's older com.appboy names, which no registry serves (Braze 25 on the
// registry no longer has them): the current user. Its
// attributes and location are kept here; nothing is sent, as there is no marketing server.
package com.appboy;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    private final Map<String, Object> customAttributes = new HashMap<>();
    private double[] lastKnownLocation;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public synchronized boolean setCustomUserAttribute(String key, boolean value) {
        customAttributes.put(key, value);
        return true;
    }

    public synchronized void setLastKnownLocation(double latitude, double longitude, Double altitude, Double accuracy) {
        lastKnownLocation = new double[]{latitude, longitude,
                altitude == null ? Double.NaN : altitude, accuracy == null ? Double.NaN : accuracy};
    }
}
