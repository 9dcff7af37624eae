/*
 * Registers two handlers under page message names and, on each message, parses the JSON text
 * twice, once for the name and once for the data, then calls the listener set on the plugin.
 * Without a listener the messages are dropped. The message id passed to each handler is not used.
 */
package com.welvilin.ee.ra.rahybrid.plugin.analytics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands the page's "trackState" and "trackAction" messages to its listener. Each message is JSON
 * with the page or action name under "name" and its values under "data".
 */
public class WebAnalyticsPlugin extends Plugin implements WebMessageReceivable {

    public static final String ID = "WebAnalyticsPlugin";

    /**
     * Filled once in the constructor and returned as is by getWebMessageHandlers, so its keys are
     * the message names the page must post.
     */
    private final Map<String, CallbackHandler<String>> handlers = new HashMap<>();
    private WebAnalyticsPluginListener listener;

    public WebAnalyticsPlugin(PluginConfig config) {
        super(config);
        handlers.put("trackState", new CallbackHandler<String>() {
            @Override
            public void onMessage(String messageId, String message) {
                if (listener != null) {
                    listener.onReceivedTrackStateData(WebAnalyticsPlugin.this, name(message), data(message));
                }
            }
        });
        handlers.put("trackAction", new CallbackHandler<String>() {
            @Override
            public void onMessage(String messageId, String message) {
                if (listener != null) {
                    listener.onReceivedTrackActionData(WebAnalyticsPlugin.this, name(message), data(message));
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

    public void setWebAnalyticsPluginListener(WebAnalyticsPluginListener listener) {
        this.listener = listener;
    }

    private static String name(String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        // A missing "name" gives null; a "name" that is not a JSON primitive makes getAsString
        // throw, as does text that is not a JSON object.
        return json.has("name") ? json.get("name").getAsString() : null;
    }

    private static Map<String, Object> data(String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        // For example {"name":"home"} or {"data":5} give an empty immutable map;
        // {"data":{"step":2}} gives a map in which Gson reads the number as the Double 2.0.
        if (!json.has("data") || !json.get("data").isJsonObject()) {
            return Collections.emptyMap();
        }
        return new Gson().fromJson(json.get("data"), new TypeToken<Map<String, Object>>() { }.getType());
    }
}
