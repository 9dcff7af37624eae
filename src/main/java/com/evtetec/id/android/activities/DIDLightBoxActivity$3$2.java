/*
 * Reacts to the guest's answer for one external-link event. On open, it starts a VIEW intent for
 * the URI and closes the event as successful. If no app can open the link, or the guest cancels,
 * it records an error under the same event id and closes the event as failed.
 */
package com.evtetec.id.android.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.log.DIDTracker;

/**
 * The guest's answer to the browser prompt of a LightBox link: the link opens in the browser, or
 * the external-link event ends as cancelled.
 */
class DIDLightBoxActivity$3$2 implements DIDBrowserPromptDialog.Listener {
    final DIDLightBoxActivity$3 owner;
    final Uri uri;
    final DIDTracker tracker;
    final String eventId;

    DIDLightBoxActivity$3$2(DIDLightBoxActivity$3 owner, Uri uri, DIDTracker tracker, String eventId) {
        this.owner = owner;
        this.uri = uri;
        this.tracker = tracker;
        this.eventId = eventId;
    }

    @Override
    public void onOpen() {
        try {
            owner.lightBoxActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // Logged as successful only after startActivity returns without throwing.
            tracker.logTimedEvent(eventId, true);
        } catch (ActivityNotFoundException e) {
            DIDLogger.logException(DIDLightBoxActivity.TAG, e);
            tracker.trackError(eventId, "BROWSER_LAUNCH_FAILURE", "UNKNOWN_ERROR", e.getMessage());
            tracker.logTimedEvent(eventId, false);
        }
    }

    @Override
    public void onCancel() {
        tracker.trackError(eventId, "USER_CANCELLED", "FAILURE_BY_DESIGN", null);
        tracker.logTimedEvent(eventId, false);
    }
}
