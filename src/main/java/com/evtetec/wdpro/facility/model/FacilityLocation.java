/*
 * Holds a facility id and its rectangular geographic bounds, built only through Builder, which
 * Jackson also uses to deserialize JSON. Corners reach the builder either as JSON objects under
 * "northeast" and "southwest" or as latitude/longitude pairs. build() passes the builder to the
 * private constructor, which reads the fields through the static accessors and combines both
 * corners into one GeoBounds. A built location always has both corners, while its id may be null.
 */
package com.evtetec.wdpro.facility.model;

import app.glue.GeoBounds;
import app.glue.GeoPoint;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;

@JsonDeserialize(builder = FacilityLocation.Builder.class)
public final class FacilityLocation implements Serializable {

	private static final long serialVersionUID = 1523679711709431501L;
	private String facilityId;
    private GeoBounds bounds;

    /**
     * Throws IllegalStateException when either corner was never set, so bounds is never null after
     * construction; note that GeoBounds takes the south-west corner first.
     */
    private FacilityLocation(Builder builder) {
        facilityId = Builder.facilityIdOf(builder);

        if (Builder.southWestOf(builder) == null || Builder.northEastOf(builder) == null) {
            throw new IllegalStateException("Missing one or both Latitude Longitude Bounds");

        } else {
            bounds = new GeoBounds(Builder.southWestOf(builder), Builder.northEastOf(builder));
        }
    }

    /**
     * Package-level accessor that lets the Builder copy constructor read the id without a public
     * setter.
     */
    static String facilityIdOf(FacilityLocation location) {
        return location.facilityId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public GeoBounds getLocationBounds() {
        return bounds;
    }

    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder {
        private String facilityId;
        private GeoPoint northEastLatitudeLongitude;
        private GeoPoint southWestLatitudeLongitude;

        public Builder() {

        }

        /**
         * Seeds a builder from an existing location so one field can be changed before rebuilding;
         * the corners are read back out of its GeoBounds.
         */
        public Builder(FacilityLocation location) {
            this.facilityId = FacilityLocation.facilityIdOf(location);
            this.northEastLatitudeLongitude = location.getLocationBounds().getNortheast();
            this.southWestLatitudeLongitude = location.getLocationBounds().getSouthwest();
        }

        static String facilityIdOf(Builder builder) {
            return builder.facilityId;
        }

        static GeoPoint northEastOf(Builder builder) {
            return builder.northEastLatitudeLongitude;
        }

        static GeoPoint southWestOf(Builder builder) {
            return builder.southWestLatitudeLongitude;
        }

        public FacilityLocation build() {
            return new FacilityLocation(this);
        }

        public Builder facilityId(final String facilityId) {
            this.facilityId = facilityId;
            return this;
        }


        /**
         * Jackson binds the "northeast" object to the private wrapper type and the wrapper is
         * stored as the GeoPoint corner; southWest below works the same way.
         */
        @JsonProperty("northeast")
        public Builder northEast(final LatitudeLongitudeWrapper northEastLatitudeLongitude) {
            this.northEastLatitudeLongitude = northEastLatitudeLongitude;
            return this;
        }


        public Builder northEastLatitudeLongitude(final double latitude, final double longitude) {
            this.northEastLatitudeLongitude = new GeoPoint(latitude, longitude);
            return this;
        }

        @JsonProperty("southwest")
        public Builder southWest(final LatitudeLongitudeWrapper southWestLatitudeLongitude) {
            this.southWestLatitudeLongitude = southWestLatitudeLongitude;
            return this;
        }

        public Builder southWestLatitudeLongitude(final double latitude, final double longitude) {
            this.southWestLatitudeLongitude = new GeoPoint(latitude, longitude);
            return this;
        }
    }

    /**
     * Gives Jackson a GeoPoint subtype it can create through a no-argument constructor; each
     * instance starts at 0.0, 0.0.
     */
    private static final class LatitudeLongitudeWrapper extends GeoPoint {

        private LatitudeLongitudeWrapper() {
            super(0.0d, 0.0d);
        }
    }
}
