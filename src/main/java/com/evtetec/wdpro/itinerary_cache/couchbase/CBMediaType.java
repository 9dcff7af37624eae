/*
 * Maps media-type strings onto three constants, matching case-insensitively and falling back to
 * OTHER, both for direct lookups and, through the nested Gson deserializer, while JSON is parsed.
 */
package com.evtetec.wdpro.itinerary_cache.couchbase;

import com.google.common.base.Strings;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public enum CBMediaType {

    ICON_HEADER("ICON_HEADER"),
    ICON_CARD("ICON_CARD"),
    OTHER("OTHER");

    private final String mediaType;

    CBMediaType(String type) {
        this.mediaType = type;
    }

    /**
     * Scans every constant in declaration order; null, empty or unknown input returns OTHER, so
     * "icon_card" gives ICON_CARD and "banner" gives OTHER.
     */
    public static CBMediaType findCBMediaType(String value){
        if(!Strings.isNullOrEmpty(value)){
            for(CBMediaType type: values()){
                if(type.getValue().equalsIgnoreCase(value)){
                    return type;
                }
            }
        }

        return CBMediaType.OTHER;
    }

    public String getValue() {
        return mediaType;
    }

    public static class CBMediaTypeDeserializer implements JsonDeserializer<CBMediaType> {

        @Override
        public CBMediaType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only the two icon values are tested; anything else, "OTHER" included, ends at OTHER.
            String value = json.getAsString();
            if(ICON_HEADER.getValue().equalsIgnoreCase(value)){
                return ICON_HEADER;
            }

            if(ICON_CARD.getValue().equalsIgnoreCase(value)){
                return ICON_CARD;
            }

            return OTHER;
        }
    }
}
