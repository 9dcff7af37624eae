/*
 * Site-configuration listener that finishes the guest-data refresh started by DIDSessionManager$4.
 * Once configuration loads, it builds a guest profile from the shared DIDGuest singleton and the
 * site config and returns the profile's client JSON to the success callback. Callbacks, tracker
 * and correlation id are read from the enclosing listener. A configuration failure goes to the
 * manager's siteConfigLoadError.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;

import com.android.volley.VolleyError;

import org.json.JSONObject;

class DIDSessionManager$4$1 implements SiteConfigLoadListener {
    final DIDSessionManager$4 this$1;

    DIDSessionManager$4$1(DIDSessionManager$4 outerListener) {
        this.this$1 = outerListener;
    }

    @Override
    public void configLoadComplete() {
        // Unregisters itself first, so the shared configuration manager holds no listener for this
        // finished request.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);
        // With no success callback, the profile build and all tracking are skipped, so the timed
        // event is not closed here.
        if (this.this$1.val$successAction != null) {
            String keyErrorCategory = null;
            String keyErrorCode = null;
            String errorMessage = null;
            boolean success = true;
            try {
                DIDGuest didGuest = DIDGuest.getInstance();
                JSONObject userIdentity = didGuest.getProfileJSON();
                DIDGuestProfile guestProfile = new DIDGuestProfile(userIdentity.getString("swid"), didGuest.getEtag(), didGuest.getDisplayNameJSON(), userIdentity, DIDLocalizationAndConfigManager.getInstance().getSiteConfigData());
                this.this$1.val$successAction.success(new DIDResult<>(guestProfile.toClientJSON()));
            } catch (Exception ex) {
                DIDLogger.logException(DIDSessionManager.TAG, ex);
                success = false;
                DIDSessionManagerFailure didSessionManagerFailure = DIDSessionManagerRecoverableFailure.getDefaultError();
                keyErrorCode = didSessionManagerFailure.getKeyErrorCode();
                keyErrorCategory = didSessionManagerFailure.getKeyErrorCategory();
                errorMessage = ex.getMessage();
                if (this.this$1.val$failureAction != null) {
                    this.this$1.val$failureAction.failure(didSessionManagerFailure);
                }
            } finally {
                // Runs on both paths. On success the three error values are still null, so
                // trackError receives nulls, and logTimedEvent receives the real outcome.
                this.this$1.val$didTracker.trackError(this.this$1.val$correlationId, keyErrorCode, keyErrorCategory, errorMessage);
                this.this$1.val$didTracker.logTimedEvent(this.this$1.val$correlationId, success);
            }
        }
    }

    @Override
    public void configLoadError(VolleyError error) {
        this.this$1.this$0.siteConfigLoadError(error, this.this$1.val$failureAction, this.this$1.val$didTracker, this.this$1.val$correlationId);
    }
}
