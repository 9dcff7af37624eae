/*
 * Gives the system's account framework an authenticator for the shared account type that supports
 * almost nothing. Adding an account or confirming credentials returns null, and a feature query
 * answers false. Requests for properties, tokens or credential updates throw. The service creates
 * the authenticator in onCreate and returns its binder from onBind.
 */
package com.evtetec.id.android.localdata.sso;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The account authenticator that owns the shared SSO account type (declared in the manifest with
 * its account-authenticator meta-data, which DIDAccountManagerBasedSSOStorage reads). The SDK
 * writes the account itself through AccountManager; guests add none from the system settings,
 * and it hands out no tokens.
 */
public class DIDSSOAuthenticatorService extends Service {
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        // The system runs onCreate before any bind, so onBind always finds the authenticator set.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind request gets the same binder.
        return authenticator.getIBinder();
    }

    private static final class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            // Throws, as the token, token-label and credential-update calls do, because this
            // authenticator has no properties or tokens to give.
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                String[] requiredFeatures, Bundle options) {
            // Returning null instead of an intent or a result bundle starts no add flow.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            // Null here likewise starts no credential check.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            Bundle result = new Bundle();
            // Answers false for any feature list, so no feature check on the account passes.
            result.putBoolean(android.accounts.AccountManager.KEY_BOOLEAN_RESULT, false);
            return result;
        }
    }
}
