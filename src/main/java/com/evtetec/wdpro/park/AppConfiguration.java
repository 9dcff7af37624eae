/*
 * Exposes app-wide settings: int app name, version code and name, content authority, tutorial
 * versions, support email.
 */
package com.evtetec.wdpro.park;

import java.util.List;

public interface AppConfiguration {
    int getAppName();

    int getAppVersionCode();

    String getAppVersionName();

    String getContentAuthority();

    List<Integer> getPreviousVersionCodesDisableTutorial();

    String getAppSupportEmailAddress();
}
