package com.evtetec.hkdlprofile.utils;

public interface HKDLProfileAPIConstants {

    /**
     * Build stamp uses 24-hour time as YYYYMMDD hhmm; the message describes that same update.
     */
    interface buildVersion {
        //use 24 hr format of time
        String currentBuildVersion = "20200204 2112";//YYYYMMDD  hhmm
        String currentBuildVersion_MESSAGE = "update api base endpoint";//message when latest code update
    }
}
