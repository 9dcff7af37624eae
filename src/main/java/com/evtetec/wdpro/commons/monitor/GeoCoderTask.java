package com.evtetec.wdpro.commons.monitor;

import android.content.Context;

/**
 * The geocoding of the device's country code under the name most callers use: the lookup itself
 * is {@link CountryCodeLookupTask}.
 */
public final class GeoCoderTask {

    private final Context context;

    private final LocationMonitor locationMonitor;

    public GeoCoderTask(Context context, LocationMonitor locationMonitor) {
        this.context = context;
        this.locationMonitor = locationMonitor;
    }

    /** Starts the lookup when the app may read the location. */
    public void execute() {
        CountryCodeLookupTask.start(context, locationMonitor);
    }

    public static void execute(Context context, LocationMonitor locationMonitor) {
        CountryCodeLookupTask.start(context, locationMonitor);
    }

    /** The country code found by the last lookup; empty when none was found. */
    public static String getSavedGeocoderCountryCode(Context context) {
        return CountryCodeLookupTask.getCachedCountryCode(context);
    }

    public static boolean isHasBeenExecuted() {
        return CountryCodeLookupTask.hasBeenExecuted();
    }
}
