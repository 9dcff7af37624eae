package com.welvilin.ee.ra.rahybrid.plugin.capabilities;

import com.welvilin.ee.ra.rahybrid.WebMessageSender;

/**
 * A plugin that sends messages to the page; the coordinator hands it the sender.
 */
public interface WebMessageSendable {
    WebMessageSender getMessageSender();

    void setMessageSender(WebMessageSender messageSender);
}
