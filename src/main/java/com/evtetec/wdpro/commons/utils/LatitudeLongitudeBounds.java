/*
 * Immutable box of coordinates given by its southwest and northeast corners, with a containment
 * test that handles boxes spanning the antimeridian. The nested Builder grows a box point by point
 * by tracking minimum and maximum latitude and longitude, then build() turns those four values
 * into the two corners.
 */
package com.evtetec.wdpro.commons.utils;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.io.Serializable;

/**
 * Latitude Longitude Bounds calculated based on the latitude and longitude coordinates.
 */
public class LatitudeLongitudeBounds implements Serializable {

    private static final long serialVersionUID = -791978361378315121L;

    private final LatitudeLongitude southwest;
    private final LatitudeLongitude northeast;

    public LatitudeLongitudeBounds(LatitudeLongitude southwest, LatitudeLongitude northeast) {
        // checkNotNull throws NullPointerException for a missing corner, so neither field is ever
        // null afterwards.
        this.southwest = Preconditions.checkNotNull(southwest);
        this.northeast = Preconditions.checkNotNull(northeast);

    }

    public LatitudeLongitude getSouthwest() {
        return southwest;
    }

    public LatitudeLongitude getNortheast() {
        return northeast;
    }

    /**
     * Latitude is checked inclusively against both corners, then longitude is delegated; a null
     * point throws NullPointerException.
     */
    public final boolean contains(LatitudeLongitude point) {
        double lat = point.getLatitude();
        return southwest.getLatitude() <= lat && lat <= northeast.getLatitude()
                && contains(point.getLongitude());
    }

    private boolean contains(double lng) {
        double swLng = southwest.getLongitude();
        double neLng = northeast.getLongitude();
        boolean inLng;
        // Normal case, e.g. sw 10, ne 20: only 10 through 20 pass. When sw is greater than ne the
        // box wraps across 180 degrees, e.g. sw 170, ne -170: 175 passes the first test, -175 the
        // second, and 0 fails both.
        if (swLng <= neLng) {
            inLng = southwest.getLongitude() <= lng && lng <= northeast.getLongitude();
        } else {
            // bounds cross the antimeridian
            inLng = southwest.getLongitude() <= lng || lng <= northeast.getLongitude();
        }
        return inLng;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final LatitudeLongitudeBounds other = (LatitudeLongitudeBounds) obj;
        return southwest.equals(other.southwest)
                && northeast.equals(other.northeast);
    }

    @Override
    public int hashCode() {
        return southwest.hashCode() * 31 + northeast.hashCode();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("southwest", southwest)
                .add("northeast", northeast)
                .toString();
    }

    public static final class Builder {
        /**
         * Stays true until the first include, so build() on a fresh Builder yields both corners at
         * (0, 0), the default double values.
         */
        private boolean empty = true;
        private double southLatitude;
        private double northLatitude;
        private double southLongitude;
        private double northLongitude;

        public LatitudeLongitudeBounds build() {
            LatitudeLongitude northeast = new LatitudeLongitude(northLatitude, northLongitude);
            LatitudeLongitude southwest = new LatitudeLongitude(southLatitude, southLongitude);
            return new LatitudeLongitudeBounds(southwest, northeast);
        }

        public Builder include(LatitudeLongitude point) {
            // The first point seeds all four bounds, so the comparisons below leave them unchanged
            // for it.
            if (empty) {
                empty = false;
                southLatitude = northLatitude = point.getLatitude();
                southLongitude = northLongitude = point.getLongitude();
            }
            double pointLat = point.getLatitude();
            double pointLng = point.getLongitude();
            if (pointLat > northLatitude) {
                northLatitude = pointLat;
            }
            if (pointLat < southLatitude) {
                southLatitude = pointLat;
            }
            // Plain min and max on longitude, so the builder never yields a wrapping box; e.g.
            // including (10, 20) then (5, 30) gives southLatitude 5, northLatitude 10,
            // southLongitude 20, northLongitude 30.
            if (pointLng > northLongitude) {
                northLongitude = pointLng;
            }
            if (pointLng < southLongitude) {
                southLongitude = pointLng;
            }
            return this;
        }
    }

}
