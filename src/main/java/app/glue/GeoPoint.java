package app.glue;

import java.io.Serializable;

/**
 * This class refers to a particular geographical point on earth. A geopoint is described by its latitude and longitude.
 */
public class GeoPoint implements Serializable {

    /**
     * minimum acceptable value for latitude property.
     */
    public static final double MIN_LATITUDE = -90.0;

    /**
     * maximum acceptable value for latitude property.
     */
    public static final double MAX_LATITUDE = 90;

    /**
     * minimum acceptable value for longitude property.
     */
    public static final double MIN_LONGITUDE = -180.0;

    /**
     * maximum acceptable value for longitude property.
     */
    public static final double MAX_LONGITUDE = 180.0;

    private static final long serialVersionUID = -6662272577946126657L;
    private double latitude;
    private double longitude;

    /**
     * @param latitude
     *            latitude in degrees.
     * @param longitude
     *            longitude in degrees. Must be between in range [-180, 180].
     */
    public GeoPoint(final double latitude, final double longitude) {
        // The range check runs before the fields are assigned; the bounds are inclusive, so -90,
        // 90, -180 and 180 are all accepted.
        com.google.common.base.Preconditions.checkArgument(isLatitudeLongitudeValid(latitude, longitude),
                "latitude must be between %d and %dand longitude must " + "be between %d and %d\"", MIN_LATITUDE,
                MAX_LATITUDE, MIN_LONGITUDE, MAX_LONGITUDE);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static boolean isLatitudeLongitudeValid(final double latitude, final double longitude) {
        // All four bounds are inclusive. NaN fails every comparison, so a NaN coordinate is never
        // valid.
        return latitude >= MIN_LATITUDE && latitude <= MAX_LATITUDE && longitude >= MIN_LONGITUDE
                && longitude <= MAX_LONGITUDE;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        GeoPoint geoPoint = (GeoPoint) object;

        // Double.compare instead of ==, so NaN equals NaN and 0.0 differs from -0.0, matching
        // doubleToLongBits in hashCode.
        if (Double.compare(geoPoint.latitude, latitude) == 0 && Double.compare(geoPoint.longitude, longitude) == 0) {
            return true;
        }

        return false;
    }

    /**
     * @return latitude in degrees.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return longitude in degrees. It is guaranteed to be in [-180, 180].
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @return true if latitude and longitude have no 0.0 values, false otherwise.
     */
    public boolean hasCoordinates() {
        // A point exactly on the equator or the prime meridian counts as having no coordinates,
        // since either value at 0.0 returns false.
        return !(latitude == 0.0 || longitude == 0.0);
    }

    @Override
    public int hashCode() {
        long temp;
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64 bits into 32 by XOR of the high and low halves, the same as
        // Double.hashCode.
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return com.google.common.base.MoreObjects.toStringHelper(this).add("latitude", latitude).add("longitude", longitude).toString();
    }
}
