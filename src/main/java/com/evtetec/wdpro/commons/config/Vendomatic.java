package com.evtetec.wdpro.commons.config;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.vendomatic.model.RemoteConfig;
import com.evtetec.wdpro.commons.security.DecryptionHandler;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.Decoder;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Singleton;

/**
 * Provides information on application level configuration controlled by Vendomatic
 *
 */
@Singleton
public class Vendomatic {
    private final Context context;
    private final ParkAppConfiguration parkAppConfiguration;
    private final AppVersionUtils appVersionUtils;
    /**
     * Starts empty so the checks always have an object to read before any configuration is loaded.
     */
    private RemoteConfig.Values values = new RemoteConfig.Values();

    /**
     *
     * @param context Context used to access the stored configuration.
     * @param appConfiguration App config where the current App version is configured.
     * @param localConfigFileName Encrypted local configuration file used when no configuration is stored yet.
     * @param decryptionHandler Handler used to decrypt the local configuration file.
     * @param appVersionUtils Helper used to compare configured versions against the app version.
     */
    public Vendomatic(Context context, ParkAppConfiguration appConfiguration, String localConfigFileName,
                      DecryptionHandler decryptionHandler, AppVersionUtils  appVersionUtils) {
        this.appVersionUtils = appVersionUtils;
        this.context = context;
        this.parkAppConfiguration = appConfiguration;
        // A stored configuration wins; with a null default this is null when nothing has been
        // saved yet.
        RemoteConfig remoteConfig = (RemoteConfig) SharedPreferenceUtility.
                getObject(this.context, RemoteConfig.class.getSimpleName(), null, RemoteConfig.class);
        if (remoteConfig == null) {
            // remote config is not yet there, get a copy from JSON only if encrypted file is present.
            remoteConfig = fetchLocalConfiguration(localConfigFileName, decryptionHandler);
            // couldn't fetch from JSON, fall back to an empty configuration
            if (remoteConfig == null) {
                // Reads the same key again, now with a default holding an empty values object.
                remoteConfig = (RemoteConfig) SharedPreferenceUtility.
                        getObject(this.context, RemoteConfig.class.getSimpleName(), "{\"values\": {}}", RemoteConfig.class);
            }
        }

        // A configuration without values keeps the initial empty object.
        RemoteConfig.Values values = remoteConfig.getValues();
        if (values != null)
            this.values = values;
    }

    private RemoteConfig fetchLocalConfiguration(String localConfigFileName,
                                                 DecryptionHandler decryptionHandler) {

        RemoteConfig remoteConfig = null;
        // The local file is used only when both a file name and a handler are given; otherwise
        // null is returned.
        if (!Strings.isNullOrEmpty(localConfigFileName) && decryptionHandler != null) {
            String response = decryptionHandler.decryptFile(localConfigFileName);
            // Empty decrypted content means nothing to decode.
            if (!response.isEmpty()) {
                ByteArrayInputStream byteArrayInputStream =
                        new ByteArrayInputStream(response.getBytes(StandardCharsets.UTF_8));
                Decoder decoder = new Decoder.GsonDecoder();

                try {
                    remoteConfig = (RemoteConfig) decoder.decode(byteArrayInputStream, RemoteConfig.class);
                    // Persisting the decoded file means later launches read it from storage and
                    // skip decryption.
                    saveConfiguration(remoteConfig);
                } catch (JsonSyntaxException | IOException e) {
                    // Decode failures are only logged; the null result lets the constructor fall
                    // back.
                    DLog.e(e, "Error decoding vendomatic configuration file");
                }
            }
        }

        return remoteConfig;
    }

    /**
     * Uses the values of the given configuration and saves it to the storage.
     */
    public void saveConfiguration(RemoteConfig remoteConfig) {
        // Values are switched in memory before storing, so checks see the new configuration at
        // once.
        RemoteConfig.Values newValues = remoteConfig.getValues();
        values = newValues != null ? newValues : new RemoteConfig.Values();
        // Save remoteConfig to the storage
        SharedPreferenceUtility.
                putObject(context, RemoteConfig.class.getSimpleName(), remoteConfig, RemoteConfig.class);
    }

    /** The values of the configuration in use. */
    public RemoteConfig.Values getValues() {
        return values;
    }

    public boolean checkForceUpgrade() {
        return isUpgradeRequired(values.getMinAppVersionForceUpgradeAndroid());
    }

    /**
     * An empty or non-numeric minimum never forces an upgrade.
     */
    private boolean isUpgradeRequired(String minAppVersionCodeString) {
        if (TextUtils.isEmpty(minAppVersionCodeString)) {
            DLog.w("No value for minAppVersionCodeString");
            return false;
        }
        final Integer minAppVersionCode = Ints.tryParse(minAppVersionCodeString);
        if (null == minAppVersionCode) {
            DLog.w("minAppVersionCodeString could not be converted to int");
            return false;
        }

        // Strictly greater: minimum 120 with app version code 119 forces an upgrade, with 120 it
        // does not.
        return minAppVersionCode > parkAppConfiguration.getAppVersionCode();
    }

    public boolean isDisneyVisaComplianceArtUpdateEnabled() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForDisneyVisaComplianceArtUpdate());
    }

    public String getMapTilesVersionOrDefault(String defaultValue) {
        String mapTilesVersion = values.getMapTilesVersion();

        // The default must be a decimal integer, or parseInt throws; a non-numeric remote version
        // gives the default. The remote version is used
        // only when higher: remote "5", default "3" gives "5"; remote "2" gives "3".
        Integer remoteVersion = TextUtils.isEmpty(mapTilesVersion) ? null : Ints.tryParse(mapTilesVersion);
        return  remoteVersion == null || remoteVersion <= Integer.parseInt(defaultValue) ?
                defaultValue : mapTilesVersion;
    }

    public boolean isAPHybridBlockoutForBrivaNiaEnabled(){
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHybridAPBlockouts());
    }

    public boolean isMobileOrderArrivalTimeWindowsEnabled(){
        return isLowerOrEqualThanTheAppVersion(values.getMinAppMobileOrderEnableArrivalTimeWindows());
    }

    public boolean isMobileOrderDinePlanEnabled(){
        return isLowerOrEqualThanTheAppVersion(values.getMinAppMobileOrderEnableDinePlan());
    }

    public boolean isNewVersionDiningMenuUrlEnabled(){
        return isLowerOrEqualThanTheAppVersion(values.getMinVersionNewDiningMenuUrlEnabled());
    }

    /**
     * Passes true for checkExtraVersion, unlike the default overload.
     */
    public boolean isNDREEnabled(){ return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForNDREAndroid(), true);  }

    /**
     * Default comparison with checkExtraVersion false.
     */
    private boolean isLowerOrEqualThanTheAppVersion(String appVersionRemoteConfig) {
        return isLowerOrEqualThanTheAppVersion(appVersionRemoteConfig, false);
    }

    /**
     * All feature gates go through AppVersionUtils with the configured minimum version;
     * checkExtraVersion is passed through unchanged.
     */
    public boolean isLowerOrEqualThanTheAppVersion(String appVersionRemoteConfig, boolean checkExtraVersion) {
        return appVersionUtils.lowerThanAppVersion(appVersionRemoteConfig, checkExtraVersion);
    }

    /**
     * Uses the extra version check, like isNDREEnabled.
     */
    public boolean hideHomeMapOffProperty() {
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHideHomeMapOffProperty(), true);
    }

    public boolean isHeicTilesSupportEnabled(){
        return isLowerOrEqualThanTheAppVersion(values.getMinAppVersionForHeicTilesAndroid(), false);
    }

}
