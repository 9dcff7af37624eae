/*
 * handleRequest starts an asynchronous refreshGuestData call and returns at once; the listener
 * decides the outcome. Each branch of the listener ends in one sendResponse through
 * DIDSessionDelegateManager, either code 58 directly or code 59 through report.
 */
package com.evtetec.id.android;

import android.content.Context;

import com.android.volley.VolleyError;
import com.evtetec.id.android.guestcontroller.GuestController;
import com.evtetec.id.android.guestcontroller.GuestControllerResponse;
import com.evtetec.id.android.localdata.DIDGuestDataStorageStrategyFactory;
import com.evtetec.id.android.processor.DIDInternalElement;

/**
 * Runs the session's silent request: the guest's data is fetched again from the guest controller,
 * stored, and the result reported to the app (58 with the fresh guest, 59 with the error).
 */
@DIDInternalElement
class DIDTokenManager {
    private static final String TAG = DIDTokenManager.class.getSimpleName();

    private final Context context;

    DIDTokenManager(Context context) {
        this.context = context;
    }

    void handleRequest(final DIDRequest request) {
        GuestController.refreshGuestData(context, null, new GuestController.GuestControllerListener() {
            @Override
            public void onResponse(GuestControllerResponse response) {
                // An answer that has an error, or that has no data, is treated as a failure and
                // reported with the answer's error codes.
                if (response.hasError() || !response.hasData()) {
                    report(request, response.getErrorCodes());
                    return;
                }
                try {
                    DIDGuest guest = DIDGuest.getInstance();
                    // The shared guest is updated before storage, and the stored JSON is taken
                    // from it under the session's SSO namespace, so the stored copy matches the
                    // in-memory guest when 58 is sent.
                    guest.update(response.getData());
                    DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategy(context, DIDSessionConfig.getSSONamespace())
                            .setGuestData(guest.getGuestJSON().toString());
                    DIDSessionDelegateManager.getInstance().sendResponse(context, new DIDResponse(58, request));
                } catch (DIDGuest.GuestException e) {
                    DIDLogger.logException(TAG, e);
                    // When update throws, storage is skipped, 58 is not sent, and the failure is
                    // reported with a fixed code.
                    report(request, "GUEST_REFRESH_FAILURE");
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error gets the fixed code; otherwise Volley's message, which may itself
                // be null, becomes the error code.
                report(request, error == null ? "GUEST_REFRESH_FAILURE" : error.getMessage());
            }
        });
    }

    private void report(DIDRequest request, String errorCode) {
        DIDSessionDelegateManager.getInstance().sendResponse(context, DIDResponse.fromRequest(request, 59, new DIDException(errorCode)));
    }
}
