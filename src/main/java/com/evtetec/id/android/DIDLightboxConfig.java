/*
 * asJsonString reads the static DIDSessionConfig values and the app's package data anew on each
 * call, so a later change to the session config shows up in the next string; appVersion feeds it
 * the app's version name.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native configuration that the LightBox page asks for through the bridge: the app's client
 * id, environment and language, the SDK's version and the platform the page runs in.
 */
@DIDInternalElement
public class DIDLightboxConfig {
    private static final String TAG = DIDLightboxConfig.class.getSimpleName();

    private final Context context;

    public DIDLightboxConfig(Context context) {
        this.context = context;
    }

    public String asJsonString() {
        JSONObject json = new JSONObject();
        // A JSONException on any put is logged and the keys put before it are kept, so the page
        // may receive a partial object rather than nothing.
        try {
            json.put("clientId", DIDSessionConfig.getClientId());
            json.put("environment", DIDSessionConfig.getEnv());
            json.put("language", DIDSessionConfig.getLanguagePreference());
            json.put("sdkVersion", DIDWebUtils.getVersion());
            json.put("platform", "android");
            json.put("osVersion", Build.VERSION.RELEASE);
            json.put("appPackage", context.getPackageName());
            // A null versionName makes put remove the key, so "appVersion" is then absent rather
            // than null.
            json.put("appVersion", appVersion());
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
        }
        return json.toString();
    }

    private String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
