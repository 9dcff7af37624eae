package com.welvilin.ee.ra.rahybrid;

/**
 * Receives the messages and errors delivered for a callback.
 */
interface ICallbackHandler<Output> {
    /**
     * Package-private, so code outside this package implements it by extending CallbackHandler.
     */
    void onMessage(String messageId, Output message);

    void onError(String messageId, Throwable t);
}
