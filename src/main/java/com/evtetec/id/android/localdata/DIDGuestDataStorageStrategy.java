package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * Where the SDK keeps the guest record and the LightBox's local data between launches.
 */
@DIDInternalElement
public interface DIDGuestDataStorageStrategy {
    void setGuestData(String guestJson);

    /** The stored guest record, or null when none is stored. */
    JSONObject getGuestData();

    void setData(Context context, DIDLocalData localData);

    /** The requested keys of localData filled with their stored values. */
    DIDLocalData getData(DIDLocalData localData);

    void clearData(DIDLocalData localData);

    /** Forgets the guest record (the session), keeping other local data. */
    void clearSessionData();

    /** Forgets everything stored: the guest is logged out. */
    void clearDataAndLogout();

    /** Drops the guest record kept in the shared SSO account, if any. */
    void removeAccountCache();
}
