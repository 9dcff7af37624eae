// Stand-in for the OneTrust consent SDK (com.onetrust.otpublishers.headless), which no registry serves: consent kept on the
// device. The domain's consent configuration can't be downloaded here, so the stand-in knows the
// category ids the app asks about; each is "not collected" (-1) until a choice is saved. Saving
// "Reject All" or "Accept All" sets them to 0 or 1 and broadcasts each change with the category id
// as the action and OTT_EVENT_STATUS as the extra. It has no preference center: asking for it
// reports the screen shown and closed at once, with nothing changed.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OTPublishersHeadlessSDK {
    private static final String PREFERENCES = "com.onetrust.standin.consent";

    private final Context context;
    private final SharedPreferences consent;
    private final List<OTEventListener> listeners = new CopyOnWriteArrayList<>();

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext();
        this.consent = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         OTSdkParams params, OTCallback callback) {
        if (domainIdentifier == null || domainIdentifier.isEmpty()) {
            callback.onFailure(new OTResponse("OneTrust", 400, "No domain identifier", ""));
            return;
        }
        callback.onSuccess(new OTResponse("OneTrust", 200, "Started; consent is kept on this device", ""));
    }

    public void addEventListener(OTEventListener listener) {
        listeners.add(listener);
    }

    /** The saved status of a category: 1 given, 0 refused, -1 not collected. */
    public int getConsentStatusForGroupId(String groupId) {
        if (!consent.contains(groupId)) {
            consent.edit().putInt(groupId, -1).apply();
        }
        return consent.getInt(groupId, -1);
    }

    public void saveConsent(String interactionType) {
        String type = interactionType == null ? "" : interactionType.toLowerCase();
        int status = type.contains("reject") ? 0 : (type.contains("accept") || type.contains("allow")) ? 1 : -1;
        if (status < 0) {
            return;
        }
        SharedPreferences.Editor editor = consent.edit();
        for (Map.Entry<String, ?> entry : consent.getAll().entrySet()) {
            if (!Integer.valueOf(status).equals(entry.getValue())) {
                editor.putInt(entry.getKey(), status);
                context.sendBroadcast(new Intent(entry.getKey()).setPackage(context.getPackageName())
                        .putExtra("OTT_EVENT_STATUS", status));
            }
        }
        editor.apply();
    }

    public void showPreferenceCenterUI(Activity activity) {
        OTUIDisplayReason reason = new OTUIDisplayReason(0, "Preference center requested");
        for (OTEventListener listener : listeners) {
            listener.onShowPreferenceCenter(reason);
            listener.onHidePreferenceCenter();
            listener.allSDKViewsDismissed("Preference Center - Close");
        }
    }
}
