package com.welvilin.ee.ra.rahybrid.plugin.capabilities;

import com.welvilin.ee.ra.rahybrid.CallbackHandler;

import java.util.Map;

/**
 * A plugin that handles messages posted by the page: each handler under the message's name.
 */
public interface WebMessageReceivable {
    Map<String, ? extends CallbackHandler> getWebMessageHandlers();
}
