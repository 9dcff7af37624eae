package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends an event to the insights collector as a POST of a JSON array with the event.
 */
@DIDInternalElement
class DIDInsightsLogger implements DIDLoggerStrategy, DIDLogConstants {
    @Override
    public LogRequest createLogRequest(JSONObject event) {
        return new LogRequest("POST", "https://" + LOG_GO_COM + "/insights/events", new JSONArray().put(event).toString());
    }
}
