/*
 * Holds build identification text, a build stamp and a multi-line message, as fields of a nested
 * interface, which makes them implicit public static final constants.
 */
package com.evtetec.hkdl.estamp.ui.utils;

public interface EStampUIAPIConstants {



    interface buildVersion{

        String currentBuildVersion = "20200209 1306";
        String currentBuildVersion_MESSAGE
                = "update hkdlprofile api  to 7.1.0\n"
                +"update package name\n"
                +"check this::pullToRefreshContainer.isInitialized";
    }
}
