/*
 * Keeps the guest record and the local data entries in one private preferences file, through a
 * process-wide singleton. The guest is stored as one JSON string under a single key. Each local
 * entry is its own string, keyed with the "data." prefix. Clearing the session removes only the
 * guest key, while logout empties the whole file and resets the in-memory guest.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Keeps the guest record and the LightBox's local data in the app's private preferences: the
 * guest under one key, each local data entry under "data." + its key.
 */
@DIDInternalElement
class DIDDefaultGuestDataStorageStrategy implements DIDGuestDataStorageStrategy {
    private static final String TAG = DIDDefaultGuestDataStorageStrategy.class.getSimpleName();
    private static final String PREFERENCES = "DIDGuestData";
    private static final String GUEST_KEY = "guest";
    private static final String DATA_PREFIX = "data.";

    private static DIDDefaultGuestDataStorageStrategy instance;

    private final SharedPreferences preferences;

    private DIDDefaultGuestDataStorageStrategy(Context context) {
        // Uses the application context, so the singleton holds no screen.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context of any
     * later call is ignored.
     */
    static synchronized DIDDefaultGuestDataStorageStrategy getInstance(Context context) {
        if (instance == null) {
            instance = new DIDDefaultGuestDataStorageStrategy(context);
        }
        return instance;
    }

    @Override
    public void setGuestData(String guestJson) {
        // apply writes to disk in the background, and a later read in this process already sees
        // the new value.
        preferences.edit().putString(GUEST_KEY, guestJson).apply();
    }

    @Override
    public JSONObject getGuestData() {
        String guestJson = preferences.getString(GUEST_KEY, null);
        if (guestJson == null) {
            return null;
        }
        try {
            return new JSONObject(guestJson);
        } catch (JSONException e) {
            DIDLogger.logException(TAG, e);
            return null;
        }
    }

    @Override
    public void setData(Context context, DIDLocalData localData) {
        SharedPreferences.Editor editor = preferences.edit();
        JSONObject data = localData.getData();
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString stores every value as text; for example, the number 5 is kept as "5".
            editor.putString(DATA_PREFIX + key, data.optString(key));
        }
        editor.apply();
    }

    @Override
    public DIDLocalData getData(DIDLocalData localData) {
        // Only keys already in localData are looked up, and a key with nothing stored reads back
        // as "" rather than null.
        Iterator<String> keys = localData.getData().keys();
        while (keys.hasNext()) {
            String key = keys.next();
            localData.setData(key, preferences.getString(DATA_PREFIX + key, ""));
        }
        return localData;
    }

    @Override
    public void clearData(DIDLocalData localData) {
        SharedPreferences.Editor editor = preferences.edit();
        Iterator<String> keys = localData.getData().keys();
        while (keys.hasNext()) {
            editor.remove(DATA_PREFIX + keys.next());
        }
        editor.apply();
    }

    @Override
    public void clearSessionData() {
        preferences.edit().remove(GUEST_KEY).apply();
    }

    @Override
    public void clearDataAndLogout() {
        // Removes the guest and every data entry in one edit, then empties the in-memory guest.
        preferences.edit().clear().apply();
        try {
            DIDGuest.getInstance().update(null);
        } catch (DIDGuest.GuestException e) {
            DIDLogger.logException(TAG, e);
        }
    }

    @Override
    public void removeAccountCache() {
        // no shared account: the guest lives only in this app's preferences
    }
}
