/*
 * Converts PreviousUnauthenticatedId to and from a compact JSON object and is registered as its
 * Gson type adapter. deserialize starts from defaults and overrides only the keys present, and
 * serialize writes only the fields that carry information, so an all-empty instance becomes "{}",
 * which fromJson turns back into null.
 */
package com.evtetec.dtss.unid;

import com.evtetec.dtss.unid.UnauthenticatedId.VConsentState;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class PreviousUnauthenticatedIdGsonSerializer implements JsonSerializer<PreviousUnauthenticatedId>, JsonDeserializer<PreviousUnauthenticatedId> {

    @Override
    public PreviousUnauthenticatedId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A non-object element makes this throw; PreviousUnauthenticatedId.fromJson catches it and
        // returns null.
        JsonObject obj = json.getAsJsonObject();

        boolean limitAdTracking = false;
        boolean limitAdTrackingChanged = false;
        String unid = null;
        String swid = null;
        String vendorId = null;
        int vconsent = VConsentState.UNKNOWN.getValue();

        if (obj.has("unid")) {
            unid = obj.get("unid").getAsString();
        }

        if (obj.has("swid")) {
            swid = obj.get("swid").getAsString();
        }

        if (obj.has("vendorId")) {
            vendorId = obj.get("vendorId").getAsString();
        }

        // Any nonzero integer means true, and the key's mere presence marks the value as changed:
        // {"limitAdTracking":0} yields false with changed set to true.
        if (obj.has("limitAdTracking")) {
            limitAdTracking = obj.get("limitAdTracking").getAsInt() != 0;
            limitAdTrackingChanged = true;
        }

        if (obj.has("vconsent")) {
            vconsent = obj.get("vconsent").getAsInt();
        }

        return new PreviousUnauthenticatedId(limitAdTracking, limitAdTrackingChanged, unid, swid, vendorId, VConsentState.getState(vconsent));
    }

    @Override
    public JsonElement serialize(PreviousUnauthenticatedId src, Type typeOfT, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();

        if (src.getUnid() != null) {
            obj.addProperty("unid", src.getUnid());
        }

        if (src.getSwid() != null) {
            obj.addProperty("swid", src.getSwid());
        }

        if (src.getVendorId() != null) {
            obj.addProperty("vendorId", src.getVendorId());
        }

        if (src.getVConsent() != null) { obj.addProperty("vendorId", src.getVendorId()); }

        // Written only when changed, so deserialize can infer changed from the key's presence.
        if (src.getIsLimitAdTrackingChanged()) {
            obj.addProperty("limitAdTracking", src.getLimitAdTracking() ? 1 : 0);
        }

        // vconsent is written when any id string is present or consent is not UNKNOWN; with all
        // ids null and UNKNOWN consent it is left out.
        if (src.getUnid() != null || src.getSwid() != null || src.getVendorId() != null || src.getVConsent() != VConsentState.UNKNOWN) {
            obj.addProperty("vconsent", src.getVConsent().getValue());
        }

        return obj;
    }
}
