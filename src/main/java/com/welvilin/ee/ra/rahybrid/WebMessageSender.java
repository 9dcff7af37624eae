package com.welvilin.ee.ra.rahybrid;

/**
 * Sends a named message with its arguments to the page loaded in the hybrid web view.
 */
public interface WebMessageSender {
    void send(String name, String... args);
}
