package com.welvilin.ee.ra.rahybrid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handlers that a screen adds for page messages by name; the coordinator hands a message to the
 * handler of its name when no plugin handles it.
 */
public final class WebViewBridge {

    private final Map<String, CallbackHandler> customHandlers = new ConcurrentHashMap<>();

    public void addWebViewCustomHandler(String name, CallbackHandler handler) {
        customHandlers.put(name, handler);
    }

    public CallbackHandler getCustomHandler(String name) {
        return customHandlers.get(name);
    }
}
