/*
 * Registers one web-message handler under the name showShareSheet, which reads a url field from
 * the JSON message and opens the Android share chooser with it as plain text. The constructor
 * builds the handler map, and the hybrid framework gets it through getWebMessageHandlers.
 * myActivity must be assigned before a message arrives, because the handler launches the chooser
 * from it.
 */
package com.evtetec.hkdlprofile.rahybrid;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;

import java.util.HashMap;
import java.util.Map;

public class HKDLHybridPlugin extends Plugin implements WebMessageReceivable {

    public static final String ID = "HKDLHybridPlugin";
    String TAG = HKDLHybridPlugin.class.getSimpleName();
    public Activity myActivity;

    private Map<String, CallbackHandler> webMessageHandlers = new HashMap();

    public HKDLHybridPlugin(PluginConfig config) {
        super(config);

        webMessageHandlers.put("showShareSheet", new CallbackHandler<String>() {
            @Override
            public void onMessage(String name, String message) {
                // Null or empty messages are ignored. A message that is not a JSON object, or has
                // no url field, makes the Gson chain throw before any intent is built.
                if (message != null && !message.isEmpty()) {
                    JsonParser parser = new JsonParser();
                    String url = parser.parse(message).getAsJsonObject().get("url").getAsString();

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                    sendIntent.setType("text/plain");

                    // A null title lets the chooser show its default heading.
                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    myActivity.startActivity(shareIntent);
                }
            }
        });
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public Map<String, CallbackHandler> getWebMessageHandlers() {
        return webMessageHandlers;
    }

}
