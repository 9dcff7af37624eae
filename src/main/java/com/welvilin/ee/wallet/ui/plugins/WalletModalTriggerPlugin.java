/*
 * Turns a page message into a native dialog, and the guest's choice back into a page message. The
 * constructor files one handler under "triggerModal" in the map that getWebMessageHandlers
 * returns. That handler parses the payload and calls showModal, and each dialog button sends its
 * own label through the plugin that the coordinator finds by id.
 */
package com.welvilin.ee.wallet.ui.plugins;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the page's "triggerModal" message (JSON with "title", "message", "positiveButton" and
 * "negativeButton") and shows it as a native modal on the activity; the button chosen goes back to
 * the page through {@link WalletModalSendMessagePlugin}. Set activity and hybridCoordinator first:
 * messages are ignored while activity is null.
 */
public class WalletModalTriggerPlugin extends Plugin implements WebMessageReceivable {
    public Activity activity;
    public HybridCoordinator hybridCoordinator;
    private final Map<String, CallbackHandler<String>> callbackHandlers = new HashMap<>();

    public WalletModalTriggerPlugin(PluginConfig pluginConfig) {
        super(pluginConfig);
        callbackHandlers.put("triggerModal", new CallbackHandler<String>() {
            @Override
            public void onMessage(String messageId, String payload) {
                // Without an activity no dialog can be built, so the message is dropped, not kept
                // for later.
                if (activity != null) {
                    // A payload that is not a JSON object throws here.
                    showModal(JsonParser.parseString(payload).getAsJsonObject());
                }
            }
        });
    }

    private void showModal(JsonObject modal) {
        // This id equals the simple class name that WalletModalSendMessagePlugin.getId returns.
        final WalletModalSendMessagePlugin sendPlugin =
                (WalletModalSendMessagePlugin) hybridCoordinator.getPlugin("WalletModalSendMessagePlugin");
        final String positive = text(modal, "positiveButton");
        final String negative = text(modal, "negativeButton");
        // Not cancelable, so back and outside taps leave it open; the page gets the label of the
        // tapped button, e.g. "OK" for a positiveButton of "OK".
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(text(modal, "title"))
                .setMessage(text(modal, "message"))
                .setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> sendPlugin.sendModalResult(positive));
        if (negative != null) {
            builder.setNegativeButton(negative, (dialog, which) -> sendPlugin.sendModalResult(negative));
        }
        builder.show();
    }

    private static String text(JsonObject json, String key) {
        // A missing key and a JSON null both give null; a number 5 comes back as "5".
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    @Override
    public Map<String, CallbackHandler<String>> getWebMessageHandlers() {
        return callbackHandlers;
    }

    @Override
    public String getId() {
        return WalletModalTriggerPlugin.class.getSimpleName();
    }
}
