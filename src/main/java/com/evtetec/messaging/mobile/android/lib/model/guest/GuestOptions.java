/*
 * Carries a partial set of guest field changes as a JSON object, where the presence of a key means
 * that field should change. The Builder fills the object; applyToGuest copies each present field
 * onto a guest, and hasChangesToApply reports whether any present field differs from the guest's
 * current value. Values are decoded from the JSON on each read through one shared Gson instance,
 * using instrumented Gson calls.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public class GuestOptions {
    /**
     * Only the presence of a key matters for applying; a key set to JSON null still counts and
     * applies a null value.
     */
    private final JsonObject json;
    private static final Gson gson = new Gson();

    private GuestOptions(JsonObject json) {
        this.json = json;
    }

    public JsonObject toJson() {
        return json;
    }

    public void applyToGuest(GuestImpl guest) {
        if (json.has("tags")) {
            guest.setTags(getTags());
        }
        if (json.has("languagePref")) {
            guest.setLanguagePref(getLanguagePref());
        }
        if (json.has("buProperties")) {
            guest.setBuProperties(getBuProperties());
        }
        if (json.has("externalId")) {
            guest.setExternalId(getExternalId());
        }
        if (json.has("externalIdType")) {
            guest.setExternalIdType(getExternalIdType());
        }
        if (json.has("buCreativeLabel")) {
            guest.setBuCreativeLabel(getBuCreativeLabel());
        }
    }

    /**
     * Checks fields in the same order as applyToGuest and returns at the first difference; absent
     * keys are never compared.
     */
    public boolean hasChangesToApply(GuestImpl guest) {
        if (json.has("tags")) {
            // Tags are compared as sets, so order and duplicates are ignored: guest tags [a, b, a]
            // against [b, a] give equal sets and no change, and a null list counts as empty.
            Set<String> guestTags = guest.getTags() == null ? Collections.<String>emptySet() : new HashSet<>(guest.getTags());
            Set<String> changedTags = getTags() == null ? Collections.<String>emptySet() : new HashSet<>(getTags());
            if (!guestTags.equals(changedTags)) {
                return true;
            }
        }
        if (json.has("languagePref") && !ObjectUtils.equals(guest.getLanguagePref(), getLanguagePref())) {
            return true;
        }
        if (json.has("buProperties") && !ObjectUtils.equals(guest.getBuProperties(), getBuProperties())) {
            return true;
        }
        if (json.has("externalId") && !ObjectUtils.equals(guest.getExternalId(), getExternalId())) {
            return true;
        }
        if (json.has("externalIdType") && !ObjectUtils.equals(guest.getExternalIdType(), getExternalIdType())) {
            return true;
        }
        return json.has("buCreativeLabel") && !ObjectUtils.equals(guest.getBuCreativeLabel(), getBuCreativeLabel());
    }

    private List<String> getTags() {
        return GsonInstrumentation.fromJson(gson, json.get("tags").getAsJsonArray(), List.class);
    }

    private String getLanguagePref() {
        // A JSON null, as stored by Builder.languagePref(null), maps to null instead of failing in
        // getAsString.
        if (json.get("languagePref").isJsonNull()) {
            return null;
        }
        return json.get("languagePref").getAsString();
    }

    private Map<String, String> getBuProperties() {
        return GsonInstrumentation.fromJson(gson, json.get("buProperties").getAsJsonObject(), Map.class);
    }

    private String getExternalId() {
        // No JSON null guard here; Builder.externalId never stores a null or empty value.
        return json.get("externalId").getAsString();
    }

    private ExternalIdType getExternalIdType() {
        if (json.get("externalIdType").isJsonNull()) {
            return null;
        }
        // The stored enum name is decoded back to the constant through Gson; a JSON null has
        // already returned null above.
        JsonPrimitive primitive = json.get("externalIdType").getAsJsonPrimitive();
        return GsonInstrumentation.fromJson(gson, primitive, ExternalIdType.class);
    }

    private String getBuCreativeLabel() {
        return json.get("buCreativeLabel").getAsString();
    }

    public static class Builder {
        JsonObject json = new JsonObject();

        public Builder languagePref(String languagePref) {
            json.addProperty("languagePref", languagePref);
            return this;
        }

        public Builder externalId(String externalId) {
            // Null or empty ids are left out, so the key is absent and the guest keeps its current
            // id.
            if (externalId != null && !"".equals(externalId)) {
                json.addProperty("externalId", externalId);
            }
            return this;
        }

        public Builder externalIdType(ExternalIdType to) {
            // A null type is stored as JSON null, which still marks the key present and clears the
            // type on apply.
            String value = to == null ? null : to.name();
            json.addProperty("externalIdType", value);
            return this;
        }

        public GuestOptions build() {
            return new GuestOptions(json);
        }
    }
}
