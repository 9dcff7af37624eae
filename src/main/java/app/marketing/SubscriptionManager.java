/*
 * Keeps the user's marketing subscriptions and push token in step with Adobe. Lists arrive through
 * onSubscriptionListsLoaded and are kept by name. A change in the set of names or in the user SWID
 * triggers a PII collection call and a Campaign Classic device registration. Login, logout and
 * refresh paths get the push token through FirebaseTokenStore callbacks, register it with Campaign
 * Classic or MobileCore, and update the Edge identity map from PushIdentifier's identifier. Both
 * the PII payload and the Campaign registration send the key set of the shared subscriptions map.
 */
package app.marketing;

import app.notifications.model.SubscriptionList;
import android.content.Context;
import android.text.TextUtils;

import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState;
import com.adobe.marketing.mobile.edge.identity.IdentityItem;
import com.adobe.marketing.mobile.edge.identity.IdentityMap;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import kotlin.Unit;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import profile.subscriptions.SubscriptionListener;

@Singleton
public class SubscriptionManager implements SubscriptionListener {
    private final PushIdentifier mobileAdobeIdentity;
    private final AuthenticationManager authenticationManager;
    private final ParkAppConfiguration parkAppConfiguration;

    private Context context;
    /**
     * Hash of the last tracked list names plus SWID; it starts at 0, so a first load with a
     * nonzero hash is tracked.
     */
    private long previousSubscriptionHashcode;
    /**
     * Enabled lists keyed by name; an entry stays until a later load reports it disabled.
     */
    private Map<String, SubscriptionList> subscriptions;
    private FirebaseTokenStore firebaseTokenHelper;


    @Inject
    public SubscriptionManager(PushIdentifier mobileAdobeIdentity, AuthenticationManager authenticationManager,
                               ParkAppConfiguration parkAppConfiguration, Context context, FirebaseTokenStore firebaseTokenHelper) {
        this.mobileAdobeIdentity = mobileAdobeIdentity;
        this.authenticationManager = authenticationManager;
        this.parkAppConfiguration = parkAppConfiguration;
        this.context = context;
        subscriptions = new HashMap<>();
        this.firebaseTokenHelper = firebaseTokenHelper;
    }

    /**
     * The callback registers the device with Campaign Classic using the current lists.
     */
    private void observeFirebaseToken() {
        firebaseTokenHelper.fetchToken(this::onTokenTracked);
    }

    private Unit onTokenTracked(String s) {
        trackCampaignSubscriptions(s);
        return null;
    }

    private Unit handleFirebaseToken(String s) {
        processFirebaseToken(s);
        return null;
    }

    private Unit updatePushToken(String it) {
        setPushToken(it);
        return null;
    }

    /**
     * Registers with Campaign first, then asks PushIdentifier to resend, and in that callback sets
     * the same token as the MobileCore push identifier.
     */
    private Unit trackAndRegisterToken(String s) {
        trackCampaignSubscriptions(s);
        mobileAdobeIdentity.resendToken(() -> updatePushToken(s));
        return null;
    }

    /**
     * A null identifier leaves Edge identities unchanged. The SWID item is primary, and the
     * identifier goes under ECID. The SWID falls back to PushIdentifier.getSwid() when the user
     * SWID is empty, and both items carry the same authenticated state.
     */
    private Unit setEdgeIdentity(AuthenticatedState type, String identifier) {
        if (identifier != null) {
            String userSwid = authenticationManager.getUserSwid();
            String adobeID = TextUtils.isEmpty(userSwid) ? mobileAdobeIdentity.getSwid() : userSwid;

            IdentityItem swidIdentityMap = new IdentityItem(adobeID, type, true);
            IdentityItem ecidIdentityMap = new IdentityItem(identifier, type, false);

            IdentityMap identityMap = new IdentityMap();
            identityMap.addItem(swidIdentityMap, "SWID");
            identityMap.addItem(ecidIdentityMap, "ECID");
            com.adobe.marketing.mobile.edge.identity.Identity.updateIdentities(identityMap);

        }

        return null;
    }

    /**
     * List names are sent as the key set's toString, for example lists news and offers give
     * "[news, offers]" in HashMap order. An empty or null regId sends nothing.
     */
    private void trackCampaignSubscriptions(String regId) {
        String userKey = "";
        if (TextUtils.isEmpty(authenticationManager.getUserSwid())) {
            userKey = "SWIDNotPassed";
        } else {
            userKey = authenticationManager.getUserSwid();
        }
        Map<String, Object> mobileCampaignData = new HashMap<>();
        mobileCampaignData.put("SWID", userKey);
        mobileCampaignData.put("acsSubscribedLists", subscriptions.keySet().toString());

        if (!TextUtils.isEmpty(regId)) {
            CampaignClassic.registerDevice(regId, userKey, mobileCampaignData);
        }
    }

    public void syncEdgeIdentity(AuthenticatedState type) {
        mobileAdobeIdentity.fetchIdentifier(it -> setEdgeIdentity(type, it));
    }

    @Override
    public void onSubscriptionListsLoaded(List<SubscriptionList> subscriptionList) {
        // When the authentication manager reports security exceptions, the whole update is skipped
        // and the map and hash stay as they were.
        if (!authenticationManager.hasSecurityExceptions()) {
            for (SubscriptionList subscription : subscriptionList) {
                String name = subscription.getName();
                if (subscription.isEnabled()) {
                    subscriptions.put(name, subscription);
                } else {
                    subscriptions.remove(name);
                }
            }

            // Enabling a new list or changing the user SWID changes this hash and triggers
            // tracking, while reloading identical lists for the same user does not.
            int subscriptionHashcode = Objects.hash(subscriptions.keySet(), authenticationManager.getUserSwid());

            //we don't want to track subscription if nothing is changed.
            if (previousSubscriptionHashcode != subscriptionHashcode) {
                previousSubscriptionHashcode = subscriptionHashcode;

                // PII is collected before the token fetch, and the fetch callback performs the
                // Campaign registration.
                collectPii();
                observeFirebaseToken();

                Objects.toString(subscriptions.keySet());
            }
        }
    }

    /**
     * Track collect PII to Adobe
     */
    public void collectPii() {
        // Without a SWID, userKey and cusSWID are both sent as an empty string, unlike the
        // Campaign path, which uses a fixed placeholder.
        String userKey = "";
        if (!TextUtils.isEmpty(authenticationManager.getUserSwid())) {
            userKey = authenticationManager.getUserSwid();
        }

        HashMap<String, String> contextData = new HashMap<>();
        contextData.put("userKey", userKey);
        contextData.put("cusSWID", userKey);
        contextData.put("pushPlatform", "fcm");
        contextData.put("triggerKey", "collectPII");
        contextData.put("action", "collectPII");
        contextData.put("cusListSubscribe", subscriptions.keySet().toString());
        contextData.put("appVersion", parkAppConfiguration.getAppVersionName());
        MobileCore.collectPii(contextData);
    }

    /**
     * Fetches only when no token is stored; the callback sets the MobileCore push identifier and
     * registers with Campaign.
     */
    public void refreshFirebaseToken() {
        if (TextUtils.isEmpty(firebaseTokenHelper.getStoredToken())) {
            firebaseTokenHelper.fetchToken(this::handleFirebaseToken);
        }
    }

    public void onAuthenticated() {
        firebaseTokenHelper.fetchToken(this::trackAndRegisterToken);
        syncEdgeIdentity(AuthenticatedState.AUTHENTICATED);
    }


    /**
     * Re-registers with Campaign under whatever SWID the authentication manager now returns, then
     * marks the Edge identity logged out.
     */
    public void onLoggedOut() {
        observeFirebaseToken();
        syncEdgeIdentity(AuthenticatedState.LOGGED_OUT);
    }

    public void processFirebaseToken(String pushToken) {
        setPushToken(pushToken);
        trackCampaignSubscriptions(pushToken);
    }

    /**
     * Empty or null tokens are ignored.
     */
    public void setPushToken(String pushToken) {
        if (!TextUtils.isEmpty(pushToken)) {
            MobileCore.setPushIdentifier(pushToken);
        }
    }
}
