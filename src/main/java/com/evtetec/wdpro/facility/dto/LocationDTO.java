/*
 * Holds a location's id, name, type, ancestor chain and typed coordinates. CoordinateKey ties each
 * enum constant to the display name that a Coordinate carries in its type string, and
 * getCoordinateForKey matches on that name. Both list lookups return the first hit in list order,
 * or null.
 */
package com.evtetec.wdpro.facility.dto;

import com.google.common.collect.Maps;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * JSON representation of a location.
 */
public class LocationDTO {

    public enum CoordinateKey {
        GUEST_ENTRANCE("Guest Entrance"),
        NORTH_EAST_BOUND("North East Bounds"),
        SOUTH_WEST_BOUND("South West Bounds");

        /**
         * Filled once by the static block, after every constant exists.
         */
        private static final Map<String, CoordinateKey> LOOKUP = Maps.newHashMap();

        static {
            for (CoordinateKey key: EnumSet.allOf(CoordinateKey.class)) {
                LOOKUP.put(key.getName(), key);
            }
        }

        /**
         * Exact, case-sensitive match on the display name: get("Guest Entrance") gives
         * GUEST_ENTRANCE, while an unknown name or null gives null.
         */
        public static CoordinateKey get(String name) {
            return LOOKUP.get(name);
        }

        private String name;

        CoordinateKey(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private List<AncestorDTO> ancestors;

    private List<Coordinate> coordinates;

    private String id;

    private String name;

    private String type;



    /**
     * Returns the id of the first ancestor whose type equals match; null if match or ancestors is
     * null or none matches.
     */
    public String getAncestor(FacilityDTO.DataFacilityType match) {
        if (match != null && ancestors != null) {
            for (AncestorDTO ancestor:ancestors) {
                if (match.equals(ancestor.getType())) {
                    return ancestor.getId();
                }
            }
        }
        return null;
    }

    public List<AncestorDTO> getAncestors() {
        return ancestors;
    }

    /**
     * key must not be null; the match compares its display name with each coordinate's raw type,
     * so a coordinate typed "South West Bounds" is found for SOUTH_WEST_BOUND.
     */
    public Coordinate getCoordinateForKey(CoordinateKey key) {
        if (coordinates != null) {
            for (Coordinate value: coordinates) {
                if (key.getName().equals(Coordinate.typeOf(value))) {
                    return value;
                }
            }
        }
        return null;
    }

    public List<Coordinate> getCoordinates() {
        return coordinates;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }


    public static class Coordinate {
        static String typeOf(Coordinate coordinate) {
            return coordinate.type;
        }

        private double latitude;

        private double longitude;

        private String type;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getType() {
            return type;
        }

    }
}
