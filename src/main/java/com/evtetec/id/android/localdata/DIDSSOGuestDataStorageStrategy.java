/*
 * Wraps another storage strategy and forwards each read and write to it. The shared SSO account
 * store is added on the two logout paths. clearDataAndLogout clears local storage first and then
 * purges the account, while removeAccountCache purges only the account and leaves local data in
 * place. Like the default store, it is a process-wide singleton.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import com.evtetec.id.android.localdata.sso.DIDAccountManagerBasedSSOStorage;
import com.evtetec.id.android.localdata.sso.DIDSSOStorage;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * Storage for an app in an SSO namespace: what the default storage keeps, and on logout the
 * shared SSO account is purged too, so the other apps of the namespace log out as well.
 */
@DIDInternalElement
class DIDSSOGuestDataStorageStrategy implements DIDGuestDataStorageStrategy {
    private static DIDSSOGuestDataStorageStrategy instance;

    private final DIDGuestDataStorageStrategy defaultStrategy;
    private final DIDSSOStorage ssoStorage;

    private DIDSSOGuestDataStorageStrategy(Context context, DIDGuestDataStorageStrategy defaultStrategy) {
        this.defaultStrategy = defaultStrategy;
        // The SSO store gets the application context, since this singleton outlives any screen.
        this.ssoStorage = new DIDAccountManagerBasedSSOStorage(context.getApplicationContext());
    }

    /**
     * The first call fixes both the context and the wrapped strategy; the arguments of later calls
     * are ignored.
     */
    static synchronized DIDSSOGuestDataStorageStrategy getInstance(Context context, DIDGuestDataStorageStrategy defaultStrategy) {
        if (instance == null) {
            instance = new DIDSSOGuestDataStorageStrategy(context, defaultStrategy);
        }
        return instance;
    }

    @Override
    public void setGuestData(String guestJson) {
        defaultStrategy.setGuestData(guestJson);
    }

    @Override
    public JSONObject getGuestData() {
        return defaultStrategy.getGuestData();
    }

    @Override
    public void setData(Context context, DIDLocalData localData) {
        defaultStrategy.setData(context, localData);
    }

    @Override
    public DIDLocalData getData(DIDLocalData localData) {
        return defaultStrategy.getData(localData);
    }

    @Override
    public void clearData(DIDLocalData localData) {
        defaultStrategy.clearData(localData);
    }

    @Override
    public void clearSessionData() {
        // Clears only the local session; the shared SSO account is left as it is.
        defaultStrategy.clearSessionData();
    }

    @Override
    public void clearDataAndLogout() {
        defaultStrategy.clearDataAndLogout();
        ssoStorage.purge();
    }

    @Override
    public void removeAccountCache() {
        ssoStorage.purge();
    }
}
