/*
 * Reads library settings from the configuration provider in UmConfigurationHolder on every call,
 * without caching, and adds checks or conversions on top of some of them. Sentinel names mark an
 * absent inbox domain or GCM sender id, and a placeholder string marks an undefined app id. The
 * location update frequency and log level strings are turned into an interval and an enum, each
 * with a fallback.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import android.util.Log;

import com.evtetec.messaging.mobile.android.lib.gcm.GcmSenderId;
import com.evtetec.messaging.mobile.android.lib.hook.UmConfigurationHolder;
import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.model.errors.MissingSettingError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.DomainId;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;

public class SettingsProvider {

    private final String LOCATION_SERVICE_UPDATE_SERVER_FREQUENCY_COARSE = "COARSE";
    private final String LOCATION_SERVICE_UPDATE_SERVER_FREQUENCY_MEDIUM = "MEDIUM";
    private final String LOCATION_SERVICE_UPDATE_SERVER_FREQUENCY_BEST = "BEST";
    /**
     * Human-readable setting names reported in MissingSettingError.
     */
    private final String APP_ID = "App id";
    private final String BU = "Business Unit";

    public String getInboxDomainId() {
        return UmConfigurationHolder.getUmConfigurationProvider().getInboxId();
    }

    public int getDefaultInboxPageSize() {
        return UmConfigurationHolder.getUmConfigurationProvider().getDefaultInboxListPageSize();
    }

    public boolean hasInboxDomainId(){
        // A domain id equal to the NODOMAINID name counts as not configured.
        return !getInboxDomainId().equals(DomainId.NODOMAINID.getName());
    }

    public String getGcmSenderId() {
        return UmConfigurationHolder.getUmConfigurationProvider().getGcmSenderId();
    }

    public boolean hasGcmSenderId(){
        // When this is false, DeviceIdProvider.getDeviceId returns null without trying to
        // register.
        return !getGcmSenderId().equals(GcmSenderId.NOSENDERID.getName());
    }

    public String getAuthzEndpoint() {
        return UmConfigurationHolder.getUmConfigurationProvider().getAuthzServiceUrl();
    }

    public String getEndpoint() {
        return UmConfigurationHolder.getUmConfigurationProvider().getUmServiceBaseUrl();
    }

    public String getApplicationId() {
        return checkIfNeedToBeDefined(UmConfigurationHolder.getUmConfigurationProvider().getAppId(), APP_ID);
    }

    public boolean isLocationServiceEnabled() {
        return UmConfigurationHolder.getUmConfigurationProvider().isLocationServicesEnabled();
    }

    public boolean isLocationServiceBackgroundUpdatesEnabled() {
        return UmConfigurationHolder.getUmConfigurationProvider().isLocationServicesBackgroundUpdatesEnabled();
    }

    public boolean isLocationServiceFuzzEnabled() {
        return UmConfigurationHolder.getUmConfigurationProvider().isLocationServicesFuzzEnabled();
    }

    public int getLocationServicesUpdateUMServerInterval() {
        String locationServicesUpdateUMServerFrequency = UmConfigurationHolder.getUmConfigurationProvider().getLocationServicesUpdateServerFrequency();
        // The default of 60 holds for any string that matches no case. For example, "MEDIUM" gives
        // 180 and "COARSE" gives 300, but "medium" stays at 60 because the String switch is
        // case-sensitive.
        int locationServicesUpdateUMServerInterval = 60;
        try {
            switch (locationServicesUpdateUMServerFrequency) {
                case LOCATION_SERVICE_UPDATE_SERVER_FREQUENCY_BEST:
                    locationServicesUpdateUMServerInterval = 60;
                    break;
                case LOCATION_SERVICE_UPDATE_SERVER_FREQUENCY_MEDIUM:
                    locationServicesUpdateUMServerInterval = 180;
                    break;
                case LOCATION_SERVICE_UPDATE_SERVER_FREQUENCY_COARSE:
                    locationServicesUpdateUMServerInterval = 300;
                    break;
            }
        }catch (IllegalArgumentException exception){
            Log.e("UM Lib", "Wrong locationServicesUpdateUMServerFrequency in settings file");
        }

        return locationServicesUpdateUMServerInterval;
    }

    public int getLocationObfuscationMeters() {
        int differenceFuzzedLoc = UmConfigurationHolder.getUmConfigurationProvider().getLocationServicesObfuscationMeters();
        // Zero is accepted; only negative values are rejected.
        if(differenceFuzzedLoc < 0){
            throw new InvalidSettingError("Location Obfuscation Meters");
        }

        return differenceFuzzedLoc;
    }

    public boolean isAutoGuestEnabled() {
        return UmConfigurationHolder.getUmConfigurationProvider().isAutoGuestEnabled();
    }

    public UmLog.LogLevel getLogLevel() {
        String logLevel = UmConfigurationHolder.getUmConfigurationProvider().getLogLevel();
        try {
            // valueOf needs the exact constant name, case included; anything else is logged and
            // falls back to ERROR.
            return UmLog.LogLevel.valueOf(logLevel);
        } catch (IllegalArgumentException exception){
            Log.e("UM Lib", "Wrong LogLevel in settings file");
            return UmLog.LogLevel.ERROR;
        }
    }

    private String checkIfNeedToBeDefined(String setting, String settingName){
        // The placeholder match ignores case, so "need_to_be_defined" also throws
        // MissingSettingError with the readable name, such as "App id". Any other value, null
        // included, is returned unchanged.
        if("NEED_TO_BE_DEFINED".equalsIgnoreCase(setting)){
            throw new MissingSettingError(settingName);
        }else{
            return setting;
        }
    }

}
