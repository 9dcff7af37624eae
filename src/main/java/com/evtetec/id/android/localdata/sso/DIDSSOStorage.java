package com.evtetec.id.android.localdata.sso;

import android.accounts.Account;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * The single sign-on record shared by the apps of one namespace: the guest's swid, refresh token
 * and profile, readable by each of them.
 */
@DIDInternalElement
public interface DIDSSOStorage {
    /** The shared record, or null when none is stored. */
    DIDSSOProperties retrieve();

    void write(DIDSSOProperties properties);

    Account getAccount();

    void purge();
}
