package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

/**
 * How a logged event is sent: DIDLoggerStrategyFactory picks one by the log service's name.
 */
@DIDInternalElement
interface DIDLoggerStrategy {
    LogRequest createLogRequest(JSONObject event);
}
