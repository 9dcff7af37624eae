/*
 * Builds the JSON documents used to store and look up which authenticator the guest signed in
 * with. Each has the form {"keys":{"<clientId>.auth": value}}: createAuthenticatorData fills in
 * the current token's authenticator, while createAuthenticatorRetrievalKey uses an empty value so
 * it can serve as a lookup key for a storage strategy. isAuthenticatedViaSocial reads the stored
 * value back through that key and checks it against a fixed set of external authenticator names.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.annotation.DIDTrace;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localdata.DIDLocalData;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

@DIDInternalElement
@Instrumented
public class DIDAuthenticatorUtils {
    private static final String TAG = DIDAuthenticatorUtils.class.getSimpleName();

    /**
     * Example: client id "abc" and authenticator "facebook_token" give
     * {"keys":{"abc.auth":"facebook_token"}}.
     */
    private static final String KEYS = "keys";

    @DIDInternalElement
    public static DIDLocalData createAuthenticatorData() {
        DIDLocalData data;
        String authenticatorData = createRawAuthenticatorData();
        try {
            data = new DIDLocalData(authenticatorData);
        } catch (DIDLocalData.LocalDataException e) {
            DIDLogger.logException(TAG, e);
            data = null;
        }

        return data;
    }

    protected static DIDLocalData createAuthenticatorRetrievalKey() {
        DIDLocalData data;
        try {
            data = new DIDLocalData(createRawAuthenticatorRetrievalKey());
        } catch (DIDLocalData.LocalDataException e) {
            DIDLogger.logException(TAG, e);
            data = null;
        }

        return data;
    }

    private static String createRawAuthenticatorData() {
        String authenticatorKey = retrieveAuthenticatorKey();
        String authenticatorValue = DIDGuest.getInstance().getTokenInternal().getAuthenticator();
        JSONObject data = new JSONObject();

        JSONObject authKey = new JSONObject();
        try {
            authKey.put(authenticatorKey, authenticatorValue);

            data.put(KEYS, authKey);
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
        }

        return data.toString();
    }

    private static String createRawAuthenticatorRetrievalKey() {
        String authenticatorKey = retrieveAuthenticatorKey();
        JSONObject data = new JSONObject();

        JSONObject authKey = new JSONObject();
        try {
            // The empty value only marks which key to look up; the stored value is what gets read
            // back.
            authKey.put(authenticatorKey, "");

            data.put(KEYS, authKey);
        } catch (Exception e) {
            DIDLogger.logException(TAG, e);
        }

        return data.toString();
    }

    /**
     * Matching is exact, so any other spelling or case counts as not social.
     */
    private static final Set<String> EXTERNAL_AUTHENTICATORS =
            new HashSet<String>(
                    Arrays.asList(
                            "mobile_social",
                            "facebook_token",
                            "google_token",
                            "google_token_v3",
                            "amazon_token",
                            "gamenetwork"
                        )
            );

    @DIDTrace
    @DIDInternalElement
    public static boolean isAuthenticatedViaSocial(DIDGuestDataStorageStrategy storage) {
        // With no storage there is no stored authenticator, so the answer is false.
        if (storage == null) return false;

        DIDLocalData authenticatorData = storage.getData(createAuthenticatorRetrievalKey());
        JSONObject data = authenticatorData.getData();
        // optString yields "" when the key is missing, which is not in the set, so the result is
        // false.
        String type = data.optString(retrieveAuthenticatorKey());

        return EXTERNAL_AUTHENTICATORS.contains(type);
    }

    protected static String retrieveAuthenticatorKey() {
        // Example: client id "abc" gives "abc.auth"; string concatenation turns a null client id
        // into "null.auth".
        return DIDSessionConfig.getClientId() + ".auth";
    }
}
