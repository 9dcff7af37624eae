/*
 * Feeds the device's push token and the user's subscription lists into Adobe Campaign. `init`
 * fetches a Firebase token only when no token is stored in encrypted preferences.
 * `processRegistrationID` stores the token and hands it to `MobileCore` as the push identifier. As
 * a subscription listener, `onResult` updates a map of enabled subscriptions. When the enabled set
 * or the user SWID changes, it sends linkage fields and then PII, both carrying the subscription
 * keys. The map and the last hash are instance state shared by these calls.
 */
package com.evtetec.wdpro.park.adobe;

import android.content.Context;
import android.text.TextUtils;

import com.adobe.marketing.mobile.Campaign;
import com.adobe.marketing.mobile.MobileCore;
import com.evtetec.messaging.mobile.android.lib.model.guest.Subscription;
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener;
import com.evtetec.wdpro.service.model.UserMinimumProfile;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MobileAdobeCampaignHelper implements SubscriptionListsListener {

    private final AuthenticationManager authenticationManager;
    private Context context;
    /**
     * Keyed by recipient list ID. A list reported as disabled is removed, but a list missing from
     * a later result keeps its earlier entry.
     */
    private Map<String, Subscription> subscriptions;
    /**
     * Starts at 0, so the first result whose hash is nonzero always triggers a send. The int hash
     * widens to long for the comparison.
     */
    private long previousSubscriptionHashcode;

    @Inject
    public MobileAdobeCampaignHelper(AuthenticationManager authenticationManager,
                                     Context context) {
        this.authenticationManager = authenticationManager;
        this.context = context;
        this.subscriptions = new HashMap<>();
    }

    public void init() {
        // A null or empty stored token starts a fetch. An existing token is reused, and this path
        // does not set the push identifier again.
        if (TextUtils.isEmpty(getFirebaseToken())) {
            getRegistrationID();
        }
    }

    public String getFirebaseToken() {
        // Returns null when no token has been stored yet.
        return SharedPreferenceUtility.getDecryptedString(context, "firebaseToken", null);
    }

    public void getRegistrationID() {
        FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
        firebaseInstanceId.getInstanceId()
                .addOnCompleteListener(task -> {
                    try {
                        // `getResult` is read before `isSuccessful`; anything it throws is caught
                        // below and logged.
                        if (task.getResult() == null || !task.isSuccessful()) {
                            DLog.e(task.getException(), "Getting Firebase Instance Id failed");
                            return;
                        }

                        final InstanceIdResult result = task.getResult();
                        processRegistrationID(result.getToken());
                    } catch (Exception e) {
                        DLog.e(e, "Error getting Firebase token");
                    }
                }).addOnFailureListener(e -> DLog.e(e, "Error getting instance id"));
    }

    public void processRegistrationID(String registrationID) {
        // Stored under the same key that `getFirebaseToken` reads, so later `init` calls skip the
        // fetch.
        SharedPreferenceUtility.putStringAsEncrypted(context, "firebaseToken", registrationID);
        MobileCore.setPushIdentifier(registrationID);
    }

    // set profiles fields
    public void setLinkageFields() {
        final UserMinimumProfile userData = (UserMinimumProfile) this.authenticationManager.getUserData();
        // Null or empty email and SWID become "", so no map value is null.
        final String collectedUserEmail = TextUtils.isEmpty(this.authenticationManager.getUserEmail()) ? "" : this.authenticationManager.getUserEmail();
        final String collectedUserSwid = TextUtils.isEmpty(this.authenticationManager.getUserSwid()) ? "" : this.authenticationManager.getUserSwid();

        HashMap<String, String> map = new HashMap<>();
        map.put("userKey", collectedUserSwid);
        map.put("cusSWID", collectedUserSwid);
        // Without a profile, both names are sent as empty strings.
        String firstName = userData != null ? userData.getFirstName() : "";
        map.put("cusFirstName", firstName);
        String lastName = userData != null ? userData.getLastName() : "";
        map.put("cusLastName", lastName);
        map.put("cusEmail", collectedUserEmail);
        map.put("email", collectedUserEmail);
        // `keySet().toString()` gives bracketed, comma-separated keys, for example "[A, B]", or
        // "[]" when the map is empty. The order follows `HashMap` iteration and is not fixed.
        map.put("cusListSubscribe", subscriptions.keySet().toString());
        Campaign.setLinkageFields(map);
    }

    // sets user profile values
    public void collectPii() {
        final String collectedUserSwid = TextUtils.isEmpty(this.authenticationManager.getUserSwid()) ? "" : this.authenticationManager.getUserSwid();

        HashMap<String, String> map = new HashMap<>();
        map.put("userKey", collectedUserSwid);
        map.put("cusSWID", collectedUserSwid);
        // Fixed values that mark this payload as an FCM PII collection.
        map.put("pushPlatform", "fcm");
        map.put("triggerKey", "collectPII");
        map.put("action", "collectPII");
        map.put("cusListSubscribe", subscriptions.keySet().toString());
        MobileCore.collectPii(map);
    }

    @Override
    public void onResult(List<Subscription> results) {
        // While the authentication manager reports security exceptions, the whole result is
        // ignored and nothing is sent.
        if (!authenticationManager.hasSecurityExceptions()) {
            Set<String> subscriptionDataSet = new HashSet<>();
            for (Subscription subscription : results) {
                String key = subscription.getRecipientListId();
                // An enabled list is added to both the map and this batch's set; a disabled list
                // is only removed from the map.
                if (subscription.isEnabled()) {
                    subscriptions.put(key, subscription);
                    subscriptionDataSet.add(key);
                } else {
                    subscriptions.remove(key);
                }
            }
            // The hash covers only this batch's enabled IDs plus the SWID. Two identical batches
            // for the same user therefore give the same hash and send nothing. A changed SWID or a
            // different enabled set gives a new hash and triggers a send.
            int hashcode = Objects.hash(subscriptionDataSet, authenticationManager.getUserSwid());
            if (previousSubscriptionHashcode != hashcode) {
                previousSubscriptionHashcode = hashcode;
                // Linkage fields are sent before PII. Both read the accumulated map, not just this
                // batch.
                setLinkageFields();
                collectPii();
            }
        }
    }
}
