package com.welvilin.ee.ra.rahybrid;

import com.welvilin.ee.ra.rahybrid.util.RAHybridLog;

/**
 * Custom receiver callback handler base class implementing {@link ICallbackHandler}.
 * Default implementation logs any errors received for handling with finer grained control by any subclasses.
 *
 * @param <Output> type of message that the {@link ICallbackHandler} expects to receive.
 */
public abstract class CallbackHandler<Output> implements ICallbackHandler<Output> {

    /**
     * No-op, so subclasses override only the callbacks they need.
     */
    @Override
    public void onMessage(String messageId, Output message) {
        // Ignored by default; subclasses override to handle messages
    }

    @Override
    public void onError(String messageId, Throwable t) {
        // The messageId is used as the log tag.
        RAHybridLog.e(messageId, "CallbackHandler Error", t);
    }
}
