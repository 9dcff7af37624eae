/*
 * Parses a finder deep link URI and turns it into at most one call on a FinderDeepLinkAction.
 * handleDeepLinking maps the URI host to a DeepLinkPaths value. For menu and homescreen it calls
 * the action directly, for search it forwards the term, and for home links it reads location,
 * section, resultStyle and the comma-separated filter names and ids from the query. The location
 * name is resolved to a facility id through the injected DeepLinkParkLocation list, which is the
 * handler's only state.
 */
package com.evtetec.wdpro.park.deeplink;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FinderDeepLinkHandler {

    private final List<DeepLinkParkLocation> parkLocations;

    @Inject
    public FinderDeepLinkHandler(List<DeepLinkParkLocation> parkLocations) {
        this.parkLocations = parkLocations;
    }

    public void handleDeepLinking(FinderDeepLinkAction finderDeepLinkAction, Uri dmvDeepLinkUri) {
        // An unknown or null host falls back to HOME_PATH, so unrecognised links are handled as
        // home links.
        final DeepLinkPaths location = DeepLinkPaths.getDeepLinkByPath(dmvDeepLinkUri.getHost());
        switch (location) {
            case FINDER_PATH:
                // A finder host is acted on only when its last path segment is home, as in
                // finder/home; any other segment does nothing.
                final String path = dmvDeepLinkUri.getLastPathSegment();
                if (DeepLinkPaths.HOME_PATH.getPath().equals(path)) {
                    handleHome(finderDeepLinkAction, dmvDeepLinkUri);
                }
                break;
            case SEARCH:
                handleSearch(finderDeepLinkAction, dmvDeepLinkUri);
                break;
            case MORE_SCREEN:
                finderDeepLinkAction.showMoreScreen();
                break;
            case DASHBOARD:
                finderDeepLinkAction.showDashboard();
                break;
            case HOME_PATH:
                handleHome(finderDeepLinkAction, dmvDeepLinkUri);
                break;
            // Not reached with the current five constants, since each one has its own case.
            default:
                break;
        }
    }

    private void handleHome(FinderDeepLinkAction finderDeepLinkAction, Uri dmvDeepLinkUri) {
        final String locationName = dmvDeepLinkUri.getQueryParameter("location");
        final String categoryNames = dmvDeepLinkUri.getQueryParameter("filter-names");
        final String categoryIds = dmvDeepLinkUri.getQueryParameter("filter-ids");
        final String resultStyle;
        // A missing resultStyle becomes an empty string rather than null, so the later
        // equals("list") check cannot throw.
        if (dmvDeepLinkUri.getQueryParameterNames().contains("resultStyle")) {
            resultStyle = dmvDeepLinkUri.getQueryParameter("resultStyle");
        } else {
            resultStyle = "";
        }

        List<String> tagNames = Collections.emptyList();
        List<String> tagIds = Collections.emptyList();
        if (categoryNames != null) {
            // Example: filter-names=24hr,mobile%20order yields [24hr, mobile order], because
            // getQueryParameter decodes the value. Arrays.asList returns a fixed-size list.
            tagNames = Arrays.asList(categoryNames.split(","));
        }
        if (categoryIds != null) {
            tagIds = Arrays.asList(categoryIds.split(","));
        }
        handleFinderHomeCategory(finderDeepLinkAction, locationName, resultStyle, dmvDeepLinkUri.getQueryParameter("section"), tagNames, tagIds);
    }

    /**
     * Handle deep linking category from home DMV
     * /location=disneyland&section=attraction&resultStyle=map&filter-names=24hr,mobile%20order&filter-ids=KMR,37E
     */
    private void handleFinderHomeCategory(FinderDeepLinkAction finderDeepLinkAction, String locationName, String resultStyle, String section,
                                          List<String> categoryNames, List<String> categoryIds) {
        // Without a section nothing is shown, even when location and filters are present.
        // couldBeDisplayedInList is true only for resultStyle exactly "list"; map or a missing
        // value gives false.
        if (section != null) {
            finderDeepLinkAction.showFinderCategory(
                    getLocationByString(locationName),
                    resultStyle.equals("list"),
                    section, categoryNames, categoryIds);
        }
    }

    /**
     * Linear scan that returns the facility id of the first entry whose location name equals the
     * query value; returns null when nothing matches or the location parameter was absent.
     */
    private String getLocationByString(String locationName) {
        for (DeepLinkParkLocation parkLocation : parkLocations) {
            if (parkLocation.getLocationName().equals(locationName)) {
                return parkLocation.getFacilityId();
            }
        }
        return null;
    }

    /**
     * Handle deep linking search from home DMV
     */
    private void handleSearch(FinderDeepLinkAction finderDeepLinkAction, Uri dmvDeepLinkUri) {
        // The term is null when the query has no term parameter, and it is passed on unchanged.
        finderDeepLinkAction.showSearch(dmvDeepLinkUri.getQueryParameter("term"));
    }

    /**
     * Maps each URI host string to the branch that handleDeepLinking takes for it.
     */
    enum DeepLinkPaths {
        DASHBOARD("homescreen"),
        FINDER_PATH("finder"),
        HOME_PATH("home"),
        MORE_SCREEN("menu"),
        SEARCH("search");

        private String path;

        DeepLinkPaths(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns HOME_PATH instead of null when nothing matches, so the switch in
         * handleDeepLinking never receives null.
         */
        public static DeepLinkPaths getDeepLinkByPath(String path) {
            for (DeepLinkPaths deepLink : DeepLinkPaths.values()) {
                if (deepLink.getPath().equals(path)) {
                    return deepLink;
                }
            }
            return HOME_PATH;
        }
    }
}
