/*
 * Lists the three resorts the sub-app serves, each pairing a display name with the TimeZone that
 * callers read through getTimeZone.
 */
package com.evtetec.wdpro.ticketsandpasses;

import java.util.TimeZone;

public enum DisneyThemePark {

    DLR("Disneyland Resort", TimeZone.getTimeZone("PST")),
    WDW("Walt Disney World", TimeZone.getTimeZone("America/New_York")),
    SHDR("Shanghai Disney Resort", TimeZone.getTimeZone("Asia/Shanghai"));

    private String disneyThemeParkName;
    private TimeZone timeZone;

    private DisneyThemePark(String disneyThemeParkName, TimeZone timeZone) {
        this.disneyThemeParkName = disneyThemeParkName;
        this.timeZone = timeZone;
    }

    /**
     * Returns the zone resolved once, when the enum constants are created at class load.
     */
    public TimeZone getTimeZone() {
        return timeZone;
    }
}
