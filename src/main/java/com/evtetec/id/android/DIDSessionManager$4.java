/*
 * Listener for a guest-data request. An error response reports a recoverable failure. A normal
 * response updates the DIDGuest singleton and stores the guest JSON through the manager's storage
 * strategy, then starts a site configuration load whose completion is handled by
 * DIDSessionManager$4$1. The success callback is invoked only from that nested listener, after
 * configuration has loaded. Callbacks, tracker and correlation id are captured so the nested
 * listener can finish the tracked event.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategy;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDTracker;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONObject;

@Instrumented
class DIDSessionManager$4 implements GuestController.GuestControllerListener {
    final DIDSessionManager this$0;
    final String val$correlationId;
    final DIDTracker val$didTracker;
    final IDIDSessionManager.RequestFailure val$failureAction;
    final IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$4(DIDSessionManager manager, IDIDSessionManager.RequestFailure requestFailure, IDIDSessionManager.RequestSuccess requestSuccess, DIDTracker didTracker, String correlationId) {
        this.this$0 = manager;
        this.val$failureAction = requestFailure;
        this.val$successAction = requestSuccess;
        this.val$didTracker = didTracker;
        this.val$correlationId = correlationId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.val$failureAction != null) {
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                // Status code, headers and the parsed body of the reply go into the failure, so
                // the caller can inspect what the server returned.
                this.val$failureAction.failure(new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse)));
            } else {
                // When there is no network response at all, the default recoverable error is used.
                this.val$failureAction.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
            }
        }
    }

    @Override
    public void onResponse(GuestControllerResponse response) {
        try {
            // An error does not end the method. Data, if present, is still stored and the
            // configuration load below still runs, so a failure callback may later be followed by
            // a success callback.
            if (response.hasError() && response.getError() != null) {
                if (this.val$failureAction != null) {
                    this.val$failureAction.failure(new DIDSessionManagerRecoverableFailure(response.getStatusCode(), response.getHeaders(), response.getRaw()));
                }
            }
            if (response.hasData()) {
                // The singleton must be updated before getGuestJSON is read, so the stored copy
                // reflects this response.
                DIDGuest.getInstance().update(response.getData());
                DIDGuestDataStorageStrategy dataStorageStrategy = this.this$0.guestDataStorageStrategy;
                JSONObject guestJSON = DIDGuest.getInstance().getGuestJSON();
                // Serialized through the New Relic instrumentation wrapper
                dataStorageStrategy.setGuestData(!(guestJSON instanceof JSONObject) ? guestJSON.toString() : JSONObjectInstrumentation.toString(guestJSON));
            }
        } catch (Exception ex) {
            DIDLogger.logException(DIDSessionManager.TAG, ex);
            if (this.val$failureAction != null) {
                this.val$failureAction.failure(new DIDSessionManagerRecoverableFailure(response.getStatusCode(), response.getHeaders(), response.getRaw()));
            }
        }
        // The configuration load is started after normal handling and after the catch path alike.
        SiteConfigLoadListener configListener = new DIDSessionManager$4$1(this);
        DIDLocalizationAndConfigManager localeManager = DIDLocalizationAndConfigManager.getInstance();
        // The listener is registered before load is called, so the completion reaches
        // DIDSessionManager$4$1.
        localeManager.setSiteConfigLoadListener(configListener);
        localeManager.load(this.this$0.context);
    }
}
