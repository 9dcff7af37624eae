/*
 * Turns one JSON contact entry into a ContactInfo for Gson. The type string is always copied, and
 * a details array is read only for the email and address types. Emails become a list of plain
 * strings, while addresses go back through the Gson context as a list of untyped values.
 */
package com.evtetec.wdpro.friendsservices.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Profile$ContactInfoDeserializer implements JsonDeserializer<ContactInfo> {

    @Override
    public ContactInfo deserialize(final JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) throws JsonParseException {
        ContactInfo contactInfo = new ContactInfo();
        JsonObject jsonObj = json.getAsJsonObject();
        // The input must be a JSON object whose type member is a string, because everything after
        // this depends on it.
        String type = jsonObj.get("type").getAsString();
        contactInfo.setType(type);
        if (jsonObj.has("details")) {
            JsonArray details = jsonObj.get("details").getAsJsonArray();
            if ("email".equals(type)) {
                contactInfo.emails = new ArrayList<>();
                Iterator<JsonElement> iter = details.iterator();
                while (iter.hasNext()) {
                    // Each details element must be an object with a string email member; for
                    // example [{"email":"e1"},{"email":"e2"}] gives the list ["e1","e2"].
                    contactInfo.emails.add(iter.next().getAsJsonObject().get("email").getAsString());
                }
            } else if ("address".equals(type)) {
                // For any other type, or with no details member, neither emails nor addresses is
                // assigned here.
                contactInfo.addresses = context.deserialize(details, new TypeToken<List<Object>>() {
                }.getType());
            }
        }
        return contactInfo;
    }
}
