/*
 * Receives web messages that start reCAPTCHA work and forwards them to the send plugin. The
 * handler map built in the constructor maps "initRecaptcha" to client initialisation and
 * "triggerRecaptcha" to a token request. Each handler reads one field from the JSON payload and
 * fetches the send plugin from the coordinator by its id. The host must set activity and
 * coordinator beforehand, since handlers do nothing while activity is null. Init should come
 * before any trigger.
 */
package com.welvilin.ee.wallet.ui.plugins;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvilin.ee.ra.rahybrid.CallbackHandler;
import com.welvilin.ee.ra.rahybrid.coordinator.HybridCoordinator;
import com.welvilin.ee.ra.rahybrid.model.PluginConfig;
import com.welvilin.ee.ra.rahybrid.plugin.Plugin;
import com.welvilin.ee.ra.rahybrid.plugin.capabilities.WebMessageReceivable;
import com.welvilin.ee.wallet.ui.activities.WalletHybridActivity;

import java.util.HashMap;
import java.util.Map;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.jose4j.json.internal.json_simple.parser.JSONParser;
import org.jose4j.json.internal.json_simple.parser.ParseException;

public class RecaptchaTokenTriggerPlugin extends Plugin implements WebMessageReceivable {
    public Activity activity;
    public RecaptchaTokenSendMessagePlugin sendPlugin;
    private static final String TAG = WalletHybridActivity.class.getSimpleName();
    /**
     * Keyed by web message name, and handed to the framework through getWebMessageHandlers.
     */
    private Map<String, CallbackHandler> callbackHandlers = new HashMap<>();
    public HybridCoordinator coordinator;
    public RecaptchaTokenTriggerPlugin(@NonNull PluginConfig pluginConfig) {
        super(pluginConfig);
        callbackHandlers.put("triggerRecaptcha", new CallbackHandler<String>() {
            @Override
            public void onMessage(String s, String payload) {
                if (activity != null)
                {

                    // Looked up on every message, so the field holds whatever the coordinator
                    // returns at that moment.
                    sendPlugin = (RecaptchaTokenSendMessagePlugin) coordinator.getPlugin("RecaptchaTokenSendMessagePlugin");
                    // A payload whose "action" field holds a string a passes a to fetchToken; a
                    // missing field passes null.
                    String action = extractJsonValue(payload, "action");
                    sendPlugin.fetchToken(action);
                }
            }
        });
        callbackHandlers.put("initRecaptcha", new CallbackHandler<String>() {
            @Override
            public void onMessage(String s, String payload) {
                if (activity != null)
                {
                    // The site key is read from the "ANDROID" field, so a payload whose "ANDROID"
                    // field holds k calls initClient with k.
                    String action = extractJsonValue(payload, "ANDROID");
                    sendPlugin = (RecaptchaTokenSendMessagePlugin) coordinator.getPlugin("RecaptchaTokenSendMessagePlugin");
                    sendPlugin.initClient(action);
                }
            }
        });

    }
    /**
     * Returns the toString of the key's value, or null when either argument is null, the key is
     * absent or the text does not parse.
     */
    private  String extractJsonValue(String jsonString, String key) {
        if (jsonString != null && key != null)
        {
            try
            {
                JSONParser parser = new JSONParser();
                JSONObject jsonObject = (JSONObject) parser.parse(jsonString);
                if (jsonObject.containsKey(key)) {

                    String value = jsonObject.get(key).toString();
                    return value;
                }
            }
            catch (ParseException error)
            {
                StringBuilder message = new StringBuilder("An exception occurred reading recaptcha action or site key data")
                        .append(error.getStackTrace());
                // Passing the exception logs its full trace; the method then falls through to
                // return null.
                Log.e(TAG, message.toString(), error);

            }

        }
        return null;
    }
    @Nullable
    @Override
    public Map<String, CallbackHandler> getWebMessageHandlers() {
        return callbackHandlers;
    }

    @NonNull
    @Override
    public String getId() {
        return RecaptchaTokenTriggerPlugin.class.getSimpleName();
    }
}
