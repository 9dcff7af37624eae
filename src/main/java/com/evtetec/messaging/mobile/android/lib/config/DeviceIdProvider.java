/*
 * Supplies the device registration token from Google Cloud Messaging, reusing a copy kept in
 * shared preferences until that copy is empty, VersionService reports a version change, or a
 * forced re-registration is requested. getDeviceId checks the saved token and registers through
 * GCM when needed, retrying with a doubling backoff. On success it saves the token and then
 * records the version through VersionService. A flag set by setForceRegisterDeviceTokenWithGCM
 * forces the next lookup to register afresh, and the flag is cleared only after a registration
 * succeeds.
 */
package com.evtetec.messaging.mobile.android.lib.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evtetec.messaging.mobile.android.lib.service.VersionService;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class DeviceIdProvider {

    /**
     * With 100 ms and 5 attempts, failures are retried after 100, 200, 400, 800 and 1600 ms. That
     * makes six register calls and 3100 ms of sleep in all before the method gives up with null.
     */
    private long BACKOFF_MILLI_SECONDS = 100;
    private int MAX_ATTEMPTS = 5;
    private ContextProvider contextProvider;
    private SettingsProvider settingsProvider;
    private VersionService versionService;
    /**
     * Held only in this instance. It stays true after a failed registration, so the next
     * getDeviceId call tries again.
     */
    private boolean shouldForceRegisterDeviceTokenWithGCM = false;

    public DeviceIdProvider(ContextProvider contextProvider, SettingsProvider settingsProvider, VersionService versionService) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.versionService = versionService;
    }

    public String getDeviceId() {

        // Without a configured sender id, nothing is read or registered and the caller gets null.
        if(!settingsProvider.hasGcmSenderId()) return null;

        Context context = contextProvider.getApplicationContext();
        String deviceId = getSavedDeviceId();
        // When nothing was saved, getSavedDeviceId returns its default, which TextUtils.isEmpty
        // rejects, so registration is triggered.
        boolean deviceIdUpToDate = !TextUtils.isEmpty(deviceId) && !versionChanged() && !shouldForceRegisterDeviceTokenWithGCM;
        if (!deviceIdUpToDate) {
            deviceId = registerDevice(context);
            // On failure, the saved token and version are left unchanged and the force flag stays
            // set.
            if(deviceId == null) {
                return null;
            }
            shouldForceRegisterDeviceTokenWithGCM = false;
            // The token is saved before the version, so the version record is updated only
            // together with a new token.
            saveDeviceId(deviceId);
            saveVersionForDeviceId();
        }
        return deviceId;
    }

    /**
     * Takes a Boolean object, so passing null throws NullPointerException when it is unboxed into
     * the boolean field.
     */
    public void setForceRegisterDeviceTokenWithGCM(Boolean _forceRegisterDeviceTokenWithGCM)
    {
        shouldForceRegisterDeviceTokenWithGCM = _forceRegisterDeviceTokenWithGCM;
    }

    private String registerDevice(Context context) {
        if (hasPlayServices()) {
            return registerDevice(context, MAX_ATTEMPTS, BACKOFF_MILLI_SECONDS);
        } else {
            UmLog.warning("Could not register device on GCM");
            return null;
        }
    }

    private String registerDevice(Context context, int maxAttempts, long backoffMillis) {
        try {
            return attemptToRegister(context);
        } catch (IOException ex) {
            if (maxAttempts > 0) {
                UmLog.warning("retrying device registration on GCM");
                sleepThread(backoffMillis);
                // sleepThread restores the interrupt flag, so an interrupted sleep stops any
                // further retries here.
                if (!Thread.currentThread().isInterrupted()) {
                    return registerDevice(context, maxAttempts - 1, 2 * backoffMillis);
                }
            }
        }

        UmLog.warning("Could not register device on GCM");
        return null;
    }

    private String attemptToRegister(Context context) throws IOException {
        String registerToken = GoogleCloudMessaging.getInstance(context).register(settingsProvider.getGcmSenderId());

        UmLog.status("New device id: " + registerToken);
        return registerToken;
    }

    private void sleepThread(long sleepTimeInMilliSeconds) {
        try {
            UmLog.status("Sleeping for " + sleepTimeInMilliSeconds + " ms before retry");
            Thread.sleep(sleepTimeInMilliSeconds);
        } catch (InterruptedException excpt) {
            UmLog.status("Thread interrupted: abort remaining retries!");
            Thread.currentThread().interrupt();
        }
    }

    private String getSavedDeviceId() {
        Context context = contextProvider.getApplicationContext();
        // Uses the same preferences file, named after this class, and the same key as
        // saveDeviceId; the two must stay in step.
        SharedPreferences prefs = context.getSharedPreferences(
                DeviceIdProvider.class.getSimpleName(),
                Context.MODE_PRIVATE);
        String deviceId = prefs.getString("DEVICE_ID", "");
        UmLog.status("Loading device id: " + deviceId);
        return deviceId;
    }

    private boolean versionChanged() {
        return versionService.versionChangedForDeviceId();
    }

    private void saveDeviceId(String deviceId) {
        Context context = contextProvider.getApplicationContext();
        final SharedPreferences prefs = context.getSharedPreferences(
                DeviceIdProvider.class.getSimpleName(),
                Context.MODE_PRIVATE);
        UmLog.status("Saving deviceId: " + deviceId);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("DEVICE_ID", deviceId);
        // apply writes to disk asynchronously, but the in-memory preferences show the new value at
        // once.
        prefsEditor.apply();
    }

    private void saveVersionForDeviceId() {
        versionService.saveVersionForDeviceId();
    }

    private boolean hasPlayServices() {
        Context context = contextProvider.getApplicationContext();
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS counts as unavailable, and no registration is attempted.
        if (result != ConnectionResult.SUCCESS) {
            UmLog.warning("PlayServices not found in device");
            return false;
        }

        return true;
    }
}
