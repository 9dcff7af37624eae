/*
 * Holds app settings: selected environment, feature flags, the ticket sales sellable date, the
 * PhotoPass feature state, a service timeout and a logging level. The logging level lives in a
 * lazily created inner Log object, and the getter reports 0 until a level exists. serviceTimeout
 * has a getter but no setter, so it keeps whatever value the object was filled with, or 0.
 */
package com.evtetec.wdpro.park.settings;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class Config {

    public enum PhotoPassFeatureState {
        @SerializedName("ENABLED") ENABLED,
        @SerializedName("DISABLED") DISABLED,
        REMOTE_CONFIG;


        /**
         * Collects constant names in declaration order. toString is not overridden, so STATES
         * becomes ENABLED, DISABLED, REMOTE_CONFIG.
         */
        private static String[] createArray() {
            String[] temp = new String[values().length];
            for (int i = 0; i < values().length; i++) {
                temp[i] = values()[i].toString();
            }
            return temp;
        }

        public static PhotoPassFeatureState from(String state) {
            // Exact, case-sensitive match: "DISABLED" gives DISABLED, while "enabled",
            // "REMOTE_CONFIG" or any other string gives REMOTE_CONFIG. A null state throws,
            // because equals is called on it.
            return state.equals(STATES[0]) ? ENABLED : state.equals(STATES[1]) ? DISABLED :REMOTE_CONFIG;
        }

        /**
         * Enum constants are initialized before this static field, so values() already holds all
         * three constants when createArray runs.
         */
        public static String[] STATES = createArray();
    }

    private String selectedEnvironment;
    private boolean softLaunchEnabled;
    private boolean displayPropertyBoundsEnabled;
    private boolean ticketSalesScreenshotEnabled;
    private Calendar ticketSalesSellableOnDate;

    private PhotoPassFeatureState photoPassState;
    private int serviceTimeout;
    private Log log;

    private class Log {
        int level;
    }

    public String getSelectedEnvironment() {
        return selectedEnvironment;
    }

    public void setSelectedEnvironment(final String selectedEnvironment) {
        this.selectedEnvironment = selectedEnvironment;
    }

    public boolean getTicketSalesScreenshotEnabled(){
        return ticketSalesScreenshotEnabled;
    }

    public void setTicketSalesScreenshotEnabled(boolean ticketSalesScreenshotEnabled){
        this.ticketSalesScreenshotEnabled = ticketSalesScreenshotEnabled;
    }

    public Calendar getTicketSalesSellableOnDate() {
        return ticketSalesSellableOnDate;
    }

    public void setTicketSalesSellableOnDate(Calendar ticketSalesSellableOnDate) {
        this.ticketSalesSellableOnDate = ticketSalesSellableOnDate;
    }

    public PhotoPassFeatureState getPhotoPassState() {
        return photoPassState;
    }

    public void setPhotoPassState(final PhotoPassFeatureState photoPassState) {
        this.photoPassState = photoPassState;
    }

    public void setSoftLaunchEnabled(final boolean softLaunchEnabled) {
        this.softLaunchEnabled = softLaunchEnabled;
    }

    public boolean getSoftLaunchEnabled() {
        return softLaunchEnabled;
    }

    public void setDisplayPropertyBoundsEnabled(final boolean displayPropertyBoundsEnabled) {
        this.displayPropertyBoundsEnabled = displayPropertyBoundsEnabled;
    }

    public boolean isDisplayPropertyBoundsEnabled() {
        return displayPropertyBoundsEnabled;
    }

    /**
     * Get the current logging level.
     * @return the logging level, or 0 when none is set
     */
    public int getLoggingLevel() {
        // log stays null until setLoggingLevel is called or the object is filled with a log entry,
        // so 0 is the default level.
        if (log != null) {
            return log.level;
        }
        return 0;
    }

    /**
     * Set the logging level.
     * @param newLevel the new log level
     */
    public void setLoggingLevel(final int newLevel) {
        // The holder is created on the first set, and later calls only overwrite its level.
        if (log == null) {
            log = new Log();
        }
        log.level = newLevel;
    }

    public int getServiceTimeOut(){
        return serviceTimeout;
    }
}
