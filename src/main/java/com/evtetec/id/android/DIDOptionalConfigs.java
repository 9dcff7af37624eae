package com.evtetec.id.android;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Options an app hands to a session call: the reporting values (with "source" and "context")
 * that the tracker adds to each event and that the LightBox receives as "reporting".
 */
public class DIDOptionalConfigs {
    private final Map<String, String> reportingValues;

    public DIDOptionalConfigs(Map<String, String> reportingValues) {
        this.reportingValues = reportingValues == null ? new HashMap<String, String>() : new HashMap<>(reportingValues);
    }

    public Map<String, String> getReportingValues() {
        return Collections.unmodifiableMap(reportingValues);
    }

    public JSONObject getReportingValuesJson() {
        return new JSONObject(reportingValues);
    }

    public String getReportingSource() {
        return reportingValues.get("source");
    }

    public String getReportingContext() {
        return reportingValues.get("context");
    }

    /** The entries merged into a session call's "optionalConfigs". */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        if (!reportingValues.isEmpty()) {
            try {
                json.put("reporting", getReportingValuesJson());
            } catch (JSONException e) {
                DIDLogger.logException("DIDOptionalConfigs", e);
            }
        }
        return json;
    }
}
