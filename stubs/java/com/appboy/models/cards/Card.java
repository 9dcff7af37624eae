// Stand-in for the Braze SDK's older com.appboy names, which no registry serves (Braze 25 on the
// registry no longer has them): a content card, read
// from its JSON form {"id", "extras": {..}, "created" and "expires_at" in epoch seconds}.
// Impressions and clicks are only reported outward, so they are accepted and not sent.
package com.appboy.models.cards;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Card {
    private final String id;
    private final Map<String, String> extras;
    private final long created;
    private final long expiresAt;

    private Card(String id, Map<String, String> extras, long created, long expiresAt) {
        this.id = id;
        this.extras = Collections.unmodifiableMap(extras);
        this.created = created;
        this.expiresAt = expiresAt;
    }

    /** The card, or null when the text is not a card. */
    public static Card fromJson(String serializedCard) {
        try {
            JSONObject json = new JSONObject(serializedCard);
            Map<String, String> extras = new HashMap<>();
            JSONObject extrasJson = json.optJSONObject("extras");
            if (extrasJson != null) {
                Iterator<String> keys = extrasJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    extras.put(key, extrasJson.optString(key));
                }
            }
            return new Card(json.getString("id"), extras, json.optLong("created"), json.optLong("expires_at", -1));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public long getCreated() {
        return created;
    }

    public boolean isExpired() {
        return expiresAt > 0 && System.currentTimeMillis() / 1000 >= expiresAt;
    }

    public boolean logImpression() {
        return true;
    }

    public boolean logClick() {
        return true;
    }
}
