/*
 * Holds the finder configuration, which Jackson reads into two parts, config and strings, each a
 * nested type that skips unknown keys. Values keep the document's shapes: map settings stay text,
 * and feature versions and availability stay string maps. The one derived field, the parsed
 * availability types, is never read from JSON and stays null until its setter is called, so code
 * that reads it must allow for null before then.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.ImageDTO;
import com.evtetec.wdpro.facility.flex.TextDTO;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Map;

/**
 * The finder configuration document: map and destination settings, the map privacy toggle screen,
 * the texts shown when the map is unavailable, the More-tab analytics and the minimum app versions
 * of finder features.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FinderConfigurationModel {

    /**
     * Either part is null when the document leaves it out.
     */
    private FinderConfig config;
    private Strings strings;

    public FinderConfig getConfig() {
        return config;
    }

    public Strings getStrings() {
        return strings;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class FinderConfig {
        /**
         * Availability kind to a comma-separated list of facility types, as the document has it.
         */
        private Map<String, String> availabilityMapper;
        /**
         * The same lists parsed into facility types; filled by the repository after loading.
         */
        @JsonIgnore
        private Map<String, List<Facility.FacilityDataType>> availabilityTypesMap;
        private Map<String, String> minAppVersions;
        /**
         * A single version string for the action sheet, held apart from the minAppVersions map.
         */
        private String actionSheetMinAppVersion;
        private TeldeRiaAnalytics moreScreenAnalytics;
        private MapsToggleScreen mapsToggleScreen;
        private DestinationConfig destinationConfig;
        /**
         * A boxed Integer, so an absent key gives null rather than 0, and unboxing that null
         * throws NullPointerException.
         */
        private Integer hoursForFilterReset;

        public Map<String, String> getAvailabilityMapper() {
            return availabilityMapper;
        }

        public Map<String, List<Facility.FacilityDataType>> getAvailabilityTypesMap() {
            return availabilityTypesMap;
        }

        /**
         * Replaces the whole map; the value is stored as given, so passing null clears it.
         */
        public void setAvailabilityTypesMap(Map<String, List<Facility.FacilityDataType>> availabilityTypesMap) {
            this.availabilityTypesMap = availabilityTypesMap;
        }

        public Map<String, String> getMinAppVersions() {
            return minAppVersions;
        }

        public String getActionSheetMinAppVersion() {
            return actionSheetMinAppVersion;
        }

        public TeldeRiaAnalytics getMoreScreenAnalytics() {
            return moreScreenAnalytics;
        }

        public MapsToggleScreen getMapsToggleScreen() {
            return mapsToggleScreen;
        }

        public DestinationConfig getDestinationConfig() {
            return destinationConfig;
        }

        public Integer getHoursForFilterReset() {
            return hoursForFilterReset;
        }
    }

    /**
     * The map of the destination: tile server, zoom levels, start point and the bounds the camera
     * may show and pan within. All values are text, as the document holds them.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DestinationConfig {
        /**
         * Every value here is text that the reader must parse, for example "16" into a zoom level,
         * so a missing or malformed value shows up only at that parse.
         */
        private String mapUrl;
        private String mapTilesVersion;
        private String mapTileSubPath;
        private String mapLatitude;
        private String mapLongitude;
        private String mapZoomMin;
        private String mapZoomMax;
        private String mapDefaultZoomLevel;
        private String mapZoomLevel;
        private String mapClusterZoomLevel;
        /**
         * Each box is given by two corners, north-east and south-west, each a latitude and
         * longitude pair, which makes four strings per box.
         */
        private String mapBoundsNELatitude;
        private String mapBoundsNELongitude;
        private String mapBoundsSWLatitude;
        private String mapBoundsSWLongitude;
        private String mapPanningBoundsNELatitude;
        private String mapPanningBoundsNELongitude;
        private String mapPanningBoundsSWLatitude;
        private String mapPanningBoundsSWLongitude;
        private String minAppVersionForHeicTilesAndroid;

        public String getMapUrl() {
            return mapUrl;
        }

        public String getMapTilesVersion() {
            return mapTilesVersion;
        }

        public String getMapTileSubPath() {
            return mapTileSubPath;
        }

        public String getMapLatitude() {
            return mapLatitude;
        }

        public String getMapLongitude() {
            return mapLongitude;
        }

        public String getMapZoomMin() {
            return mapZoomMin;
        }

        public String getMapZoomMax() {
            return mapZoomMax;
        }

        public String getMapDefaultZoomLevel() {
            return mapDefaultZoomLevel;
        }

        public String getMapZoomLevel() {
            return mapZoomLevel;
        }

        public String getMapClusterZoomLevel() {
            return mapClusterZoomLevel;
        }

        public String getMapBoundsNELatitude() {
            return mapBoundsNELatitude;
        }

        public String getMapBoundsNELongitude() {
            return mapBoundsNELongitude;
        }

        public String getMapBoundsSWLatitude() {
            return mapBoundsSWLatitude;
        }

        public String getMapBoundsSWLongitude() {
            return mapBoundsSWLongitude;
        }

        public String getMapPanningBoundsNELatitude() {
            return mapPanningBoundsNELatitude;
        }

        public String getMapPanningBoundsNELongitude() {
            return mapPanningBoundsNELongitude;
        }

        public String getMapPanningBoundsSWLatitude() {
            return mapPanningBoundsSWLatitude;
        }

        public String getMapPanningBoundsSWLongitude() {
            return mapPanningBoundsSWLongitude;
        }

        public String getMinAppVersionForHeicTilesAndroid() {
            return minAppVersionForHeicTilesAndroid;
        }
    }

    /**
     * The texts of the map privacy screen, where the map can be switched off.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MapsToggleScreen {
        private String navigationTitle;
        private String toggleTitle;
        private String descriptionText;

        public String getNavigationTitle() {
            return navigationTitle;
        }

        public String getToggleTitle() {
            return toggleTitle;
        }

        public String getDescriptionText() {
            return descriptionText;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Strings {
        /**
         * Small and large are read as separate objects of the same shape; neither falls back to
         * the other when absent.
         */
        private MapUnavailableConfig mapUnavailableSmall;
        private MapUnavailableConfig mapUnavailableLarge;
        /**
         * Keys and values are free text from the document; a key missing from a map gives null
         * from get, and a whole map is null when absent.
         */
        private Map<String, String> detailStrings;
        private Map<String, String> listStrings;
        private Map<String, String> mapStrings;

        public Map<String, String> getDetailStrings() {
            return detailStrings;
        }

        public Map<String, String> getListStrings() {
            return listStrings;
        }

        public Map<String, String> getMapStrings() {
            return mapStrings;
        }

        public MapUnavailableConfig getMapUnavailableSmall() {
            return mapUnavailableSmall;
        }

        public MapUnavailableConfig getMapUnavailableLarge() {
            return mapUnavailableLarge;
        }
    }

    /**
     * What the mini map or the full map shows in place of the map when it cannot be shown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MapUnavailableConfig {
        /**
         * Any of the four parts is null when the document leaves it out, so the two sizes can
         * differ in what they show.
         */
        private ImageDTO backgroundImage;
        private ImageDTO headerImage;
        private TextDTO title;
        private TextDTO description;

        public ImageDTO getBackgroundImage() {
            return backgroundImage;
        }

        public ImageDTO getHeaderImage() {
            return headerImage;
        }

        public TextDTO getTitle() {
            return title;
        }

        public TextDTO getDescription() {
            return description;
        }
    }
}
