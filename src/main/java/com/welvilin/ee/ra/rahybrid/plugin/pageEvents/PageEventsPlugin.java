/*
 * Registers a handler for each of two page message names and forwards the raw message text to the
 * listener's matching method without parsing it. Messages that arrive before a listener is set, or
 * after it is cleared with null, are dropped. The message id given to the handlers is ignored.
 */
package com.welvilin.ee.ra.rahybrid.plugin.pageEvents;

import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the page's "close" and "error" messages, with their parameters as posted, to its listener.
 */
public class PageEventsPlugin extends Plugin implements WebMessageReceivable {

    public static final String ID = "PageEventsPlugin";

    /**
     * Built in the constructor; the map itself is handed out by getWebMessageHandlers, so its keys
     * are the names the page must use.
     */
    private final Map<String, CallbackHandler<String>> handlers = new HashMap<>();
    private PageEventsPluginListener listener;

    public PageEventsPlugin(PluginConfig config) {
        super(config);
        handlers.put("close", new CallbackHandler<String>() {
            @Override
            public void onMessage(String messageId, String message) {
                // Read at call time, so a listener set after the handlers were handed out still
                // receives later messages.
                if (listener != null) {
                    listener.didReceiveClose(message);
                }
            }
        });
        handlers.put("error", new CallbackHandler<String>() {
            @Override
            public void onMessage(String messageId, String message) {
                if (listener != null) {
                    listener.didReceiveError(message);
                }
            }
        });
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public Map<String, CallbackHandler<String>> getWebMessageHandlers() {
        return handlers;
    }

    public void setPageEventsPluginListener(PageEventsPluginListener listener) {
        this.listener = listener;
    }

    /** Told when the page asks to be closed or reports an error. */
    public interface PageEventsPluginListener {
        void didReceiveClose(String commandParameters);

        void didReceiveError(String commandParameters);
    }
}
