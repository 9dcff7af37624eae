/*
 * Records the app and OS versions in the app's private SharedPreferences and detects when they
 * change. Device-wide values live under fixed keys in one preferences file. Per-profile values go
 * in a second file under keys prefixed with the profile id. versionChangedForDeviceId compares
 * only against the device-wide file, which saveVersionForDeviceId refreshes.
 */
package com.evtetec.messaging.mobile.android.lib.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.messaging.mobile.android.lib.config.ContextProvider;
import com.evtetec.messaging.mobile.android.lib.util.DeviceDataUtils;

public class VersionService {
    private Context context;
    private String VERSION_PREFS = "VERSION_PREFS";
    private String PROFILE_PREFS = "PROFILE_PREFS";
    private String APP_VERSION= "APP_VERSION";
    private String OS_VERSION = "OS_VERSION";
    private String APP_VERSION_CONCAT = "-appVersion";
    private String OS_VERSION_CONCAT = "-OSVersion";

    public VersionService(ContextProvider contextProvider) {
        context = contextProvider.getApplicationContext();
    }

    public boolean versionChangedForDeviceId() {
        SharedPreferences sharedPreferences = getSharedPreferencesForDevice();
        // Missing keys read as the empty default, so a device with nothing saved reports a change
        // unless the current value equals that default.
        String oldAppVersion = sharedPreferences.getString(APP_VERSION, "");
        String oldOSVersion = sharedPreferences.getString(OS_VERSION, "");

        // Returns true if either version differs. For example, an OS update with the same app
        // version still returns true.
        return (!oldAppVersion.equals(DeviceDataUtils.getAppVersion(context)) || !oldOSVersion.equals(DeviceDataUtils.getOSVersion()));
    }

    public void saveVersionForProfile(String profileId) {
        String appVersion = DeviceDataUtils.getAppVersion(context);
        String OSVersion = DeviceDataUtils.getOSVersion();

        SharedPreferences.Editor editor = getSharedPreferencesForProfile().edit();
        // For profile id p1 the keys are p1-appVersion and p1-OSVersion, so each profile keeps its
        // own pair.
        editor.putString(profileId + APP_VERSION_CONCAT, appVersion);
        editor.putString(profileId + OS_VERSION_CONCAT, OSVersion);
        // apply() commits the in-memory change at once and writes to disk in the background, so a
        // later read in this process already sees the new values.
        editor.apply();
    }

    public void saveVersionForDeviceId() {
        SharedPreferences.Editor editor = getSharedPreferencesForDevice().edit();
        editor.putString(APP_VERSION, DeviceDataUtils.getAppVersion(context));
        editor.putString(OS_VERSION, DeviceDataUtils.getOSVersion());
        editor.apply();
    }

    private SharedPreferences getSharedPreferencesForDevice() {
        return context.getSharedPreferences(VERSION_PREFS, Context.MODE_PRIVATE);
    }

    private SharedPreferences getSharedPreferencesForProfile() {
        return context.getSharedPreferences(PROFILE_PREFS, Context.MODE_PRIVATE);
    }
}
