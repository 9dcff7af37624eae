package com.evtetec.messaging.mobile.android.lib.util;

import android.location.Location;

import java.util.Random;

/**
 * Class that can be used to simulate location data for a specific accuracy level
 *
 */
public class LocationErrorInjector {
    private Random random;

    public LocationErrorInjector(){
        random = new Random();
    }

    /**
     * Generate a new location with a positional error based on the specified accuracy
     * @param location the prime or "correct" location
     * @param accuracy the accuracy in meters
     * @return a copy of the location scrambled to match the accuracy
     */
    public Location injectError(Location location, float accuracy) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        //Get an angle within [0, 2PI]
        double theta = randomAngle();

        //Get a distance within [0, accuracy]
        double r = randomDistance(accuracy);

        //Now, get the delta from the prime location in meters
        double d_north = r * Math.sin(theta);
        double d_east = r * Math.cos(theta);

        //NOTE: Not the most accurate way to calculate lat and long delta, but gets the job done in this case
        double new_lat = lat + ( d_north / 111111  );
        // 111111 m is about one degree of latitude. A degree of longitude shrinks by cos(lat): at
        // 60 degrees it is about 55556 m.
        double new_lng = lng + ( d_east / ( 111111 * Math.cos( Math.toRadians(lat) ) ) );

        //Copy given location and set absolute data
        Location errorLocation = new Location(location);
        errorLocation.setLatitude(new_lat);
        errorLocation.setLongitude(new_lng);
        errorLocation.setAccuracy(accuracy);

        return errorLocation;
    }

    public double randomAngle(){
        // Uniform in [0, 2π).
        return random.nextDouble() * 2 * Math.PI;
    }

    /**
     * The distance is uniform in [0, radius), so offsets fall more densely near the centre than at
     * the edge.
     */
    public double randomDistance(double radius){
        // Zero or negative accuracy gives no offset; only the accuracy field changes.
        if(radius <= 0)
            return 0;
        else
            return random.nextDouble() * radius;
    }
}
