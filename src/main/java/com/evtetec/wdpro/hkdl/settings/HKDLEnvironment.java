/*
 * Extends the park library environment with two base URLs, one for AR asset maps and one for the
 * profile web view, exposed through the AR and profile interfaces. Neither field is assigned in
 * this class, so each getter returns the field as it stands, null if never set.
 */
package com.evtetec.wdpro.hkdl.settings;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.park.settings.ParkLibEnvironment;

/**
 * HKDL specific settings
 */
public class HKDLEnvironment extends ParkLibEnvironment implements HKDLProfileEnvironment, AREnvironment {

    private String arAssetMapBaseUrl;

    private String hkdlProfileWebViewBaseUrl;

    @Override
    public String getARAssetMapBaseUrl() {
        return arAssetMapBaseUrl;
    }

    @Override
    public String getHKDLProfileWebViewBaseUrl() {
        return hkdlProfileWebViewBaseUrl;
    }
}
