package com.evtetec.messaging.mobile.android.lib.util;

/**
 * A write to the guest that ResponseUtils.handleGuestWriteOperation retries when the stored guest
 * is outdated; forceRefresh is true on a retry, when the guest must be reloaded first.
 */
public interface GuestWriteOperation {
    void doWrite(boolean forceRefresh) throws OutdatedGuestException;
}
