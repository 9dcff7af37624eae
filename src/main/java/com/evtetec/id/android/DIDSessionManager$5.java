/*
 * Site-configuration listener for a profile update. Once configuration has loaded, it combines the
 * caller's data, the current DIDGuest profile and the site config into a DIDGuestProfile. It then
 * sends that profile through the manager's guest controller, which receives the success and
 * failure callbacks. If building the profile throws, a default recoverable failure is reported
 * instead. Either way the tracker records the outcome under the correlation id.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDTracker;

import com.android.volley.VolleyError;

import org.json.JSONObject;

class DIDSessionManager$5 implements SiteConfigLoadListener {
    final DIDSessionManager this$0;
    final JSONObject val$data;
    final DIDTracker val$didTracker;
    final IDIDSessionManager.RequestFailure val$failureAction;
    final String val$logEventCorrelationId;
    final IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$5(DIDSessionManager manager, JSONObject data, IDIDSessionManager.RequestSuccess requestSuccess, IDIDSessionManager.RequestFailure requestFailure, DIDTracker didTracker, String correlationId) {
        this.this$0 = manager;
        this.val$data = data;
        this.val$successAction = requestSuccess;
        this.val$failureAction = requestFailure;
        this.val$didTracker = didTracker;
        this.val$logEventCorrelationId = correlationId;
    }

    @Override
    public void configLoadComplete() {
        // Cleared before any work, so the shared configuration manager stops pointing at this
        // one-off listener.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);
        String keyErrorCategory = null;
        String keyErrorCode = null;
        String errorMessage = null;
        boolean success = true;
        try {
            DIDGuest didGuest = DIDGuest.getInstance();
            JSONObject userIdentity = didGuest.getProfileJSON();
            DIDGuestProfile guestProfile = new DIDGuestProfile(this.val$data, userIdentity.getString("swid"), didGuest.getEtag(), didGuest.getDisplayNameJSON(), userIdentity, DIDLocalizationAndConfigManager.getInstance().getSiteConfigData());
            // Success here only means the request was handed off. The final result reaches the
            // caller later through the callbacks given to setProfile, while the timed event is
            // closed as successful at once in the finally block.
            this.this$0.guestController.setProfile(guestProfile, this.this$0.guestDataStorageStrategy, this.val$successAction, this.val$failureAction);
        } catch (Exception ex) {
            DIDLogger.logException(DIDSessionManager.TAG, ex);
            success = false;
            DIDSessionManagerFailure didSessionManagerFailure = DIDSessionManagerRecoverableFailure.getDefaultError();
            keyErrorCode = didSessionManagerFailure.getKeyErrorCode();
            keyErrorCategory = didSessionManagerFailure.getKeyErrorCategory();
            errorMessage = ex.getMessage();
            if (this.val$failureAction != null) {
                this.val$failureAction.failure(didSessionManagerFailure);
            }
        } finally {
            // On the success path the three error values are still null, so trackError receives
            // nulls.
            this.val$didTracker.trackError(this.val$logEventCorrelationId, keyErrorCode, keyErrorCategory, errorMessage);
            this.val$didTracker.logTimedEvent(this.val$logEventCorrelationId, success);
        }
    }

    @Override
    public void configLoadError(VolleyError error) {
        // Configuration failures are delegated to the manager together with the same failure
        // callback, tracker and correlation id.
        this.this$0.siteConfigLoadError(error, this.val$failureAction, this.val$didTracker, this.val$logEventCorrelationId);
    }
}
