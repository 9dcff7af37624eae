package com.evtetec.messaging.mobile.android.lib.model.guest;

/**
 * Delivery channel of a profile's address: push through GCM, or the in-app inbox.
 */
public enum Channel {
    GCM,
    INBOX
}
