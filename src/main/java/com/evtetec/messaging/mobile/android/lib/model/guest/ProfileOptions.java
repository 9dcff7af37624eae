/*
 * Carries partial delivery profile changes as a JSON object; applyToProfile copies only the fields
 * whose keys are present. The Builder stores an address as a Gson tree, and each getter decodes
 * its value back from the JSON every time it is called.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

@Instrumented
public class ProfileOptions {
    private final JsonObject json;
    private static final Gson gson = new Gson();

    public JsonObject toJson() {
        return json;
    }

    private ProfileOptions(JsonObject json) {
        this.json = json;
    }

    /**
     * Each setter runs only when its key exists; absent keys leave the profile unchanged.
     */
    public void applyToProfile(DeliveryProfileImpl profile) {
        if (json.has("enabled")) {
            profile.setEnabled(isEnabled());
        }
        if (json.has("address")) {
            profile.setAddress(getAddress());
        }
        if (json.has("buProperties")) {
            profile.setBuProperties(getBuProperties());
        }
        if (json.has("tags")) {
            profile.setTags(getTags());
        }
    }

    /**
     * Requires the enabled key; a missing key makes json.get return null and this call fails.
     */
    public boolean isEnabled() {
        return json.get("enabled").getAsBoolean();
    }

    public Address getAddress() {
        return GsonInstrumentation.fromJson(gson, json.get("address"), Address.class);
    }

    public Map<String, String> getBuProperties() {
        return GsonInstrumentation.fromJson(gson, json.get("buProperties"), Map.class);
    }

    public List<String> getTags() {
        return GsonInstrumentation.fromJson(gson, json.get("tags"), List.class);
    }

    public static class Builder {
        JsonObject json = new JsonObject();

        public Builder address(Address address) {
            // Serializes the address to a tree at once, so later changes to the passed object are
            // not seen.
            json.add("address", gson.toJsonTree(address));
            return this;
        }

        public ProfileOptions build() {
            return new ProfileOptions(json);
        }
    }
}
