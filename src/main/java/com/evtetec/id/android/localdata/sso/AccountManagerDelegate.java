/*
 * Forwards account lookup, creation, removal and per-account user data calls straight to the
 * platform AccountManager obtained from a Context, adding no logic of its own.
 */
package com.evtetec.id.android.localdata.sso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Thin wrapper around {@link AccountManager}. Its constructor and methods are woven
 * with DIDInvocationCountAspect when the code is compiled.
 */
@DIDInternalElement
public class AccountManagerDelegate {
    /**
     * Obtained once in the constructor and reused by every method; it is never reassigned
     * afterwards.
     */
    private AccountManager accountManager;

    @DIDInternalElement
    public AccountManagerDelegate(Context context) {
        accountManager = AccountManager.get(context);
    }

    @DIDInternalElement
    public Account[] getAccountsByType(String type) {
        return accountManager.getAccountsByType(type);
    }

    @DIDInternalElement
    public void setUserData(Account account, String key, String value) {
        accountManager.setUserData(account, key, value);
    }

    @DIDInternalElement
    public boolean addAccountExplicitly(Account account, String password, Bundle data) {
        // Returns false rather than throwing when the account already exists or cannot be added,
        // so callers must check the result.
        return accountManager.addAccountExplicitly(account, password, data);
    }

    @DIDInternalElement
    public AccountManagerFuture<Boolean> removeAccount(Account account) {
        // With no callback or handler, the only way to learn the outcome is through the returned
        // future, whose result read blocks until removal finishes.
        return accountManager.removeAccount(account, null, null);
    }

    @DIDInternalElement
    public String getUserData(Account account, String key) {
        return accountManager.getUserData(account, key);
    }
}
