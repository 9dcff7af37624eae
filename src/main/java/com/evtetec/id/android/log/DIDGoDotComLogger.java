package com.evtetec.id.android.log;

import android.net.Uri;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Sends an event to the log service as a GET whose query holds the event's fields.
 */
@DIDInternalElement
class DIDGoDotComLogger implements DIDLoggerStrategy, DIDLogConstants {
    @Override
    public LogRequest createLogRequest(JSONObject event) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(LOG_GO_COM).path("log");
        Iterator<String> keys = event.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.appendQueryParameter(key, String.valueOf(event.opt(key)));
        }
        return new LogRequest("GET", builder.build().toString(), null);
    }
}
