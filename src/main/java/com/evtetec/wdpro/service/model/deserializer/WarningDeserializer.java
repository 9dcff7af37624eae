/*
 * Turns a JSON string message key into a Warning constant, returning null both for an empty string
 * and for any key it does not recognize.
 */
package com.evtetec.wdpro.service.model.deserializer;

import com.evtetec.wdpro.service.business.dining.Warning;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class WarningDeserializer implements JsonDeserializer<Warning> {

    @Override
    public Warning deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.getAsString().isEmpty()) {
            return null;
        }

        final Warning warning;
        // A switch on a String uses exact, case-sensitive equals matching, so a key differing only
        // in case falls to the default branch.
        switch (json.getAsString()) {
            case "ADD_ONS_INELIGIBLE_FOR_NEW_OFFER_MSG":
                warning = Warning.INELIGIBLE;
                break;
            case "ADD_ONS_LEAD_TIME_MSG":
                warning = Warning.TIME_RULE;
                break;
            // Unknown keys yield null just like the empty string, so callers cannot tell an empty
            // message from an unrecognized one.
            default:
                warning = null;
        }

        return warning;
    }
}
