package com.evtetec.id.android;

import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads the loaded site config: a value by its path, and the address and phone types that the
 * age bands' profile-update rules name (compliance.ageBands.BAND.UPDATE.addresses|phones.type).
 */
@DIDInternalElement
public final class DIDSiteConfigUtils {
    private DIDSiteConfigUtils() {
    }

    /** The object at path below root, or null when a step is missing or no object. */
    public static JSONObject getJSONForPath(JSONObject root, String... path) {
        JSONObject current = root;
        for (String key : path) {
            if (current == null) {
                return null;
            }
            current = current.optJSONObject(key);
        }
        return current;
    }

    public static String[] getAddressTypes() {
        return getTypes(DIDGuestProfileBase.ADDRESSES);
    }

    public static String[] getPhoneTypes() {
        return getTypes(DIDGuestProfileBase.PHONES);
    }

    private static String[] getTypes(String section) {
        Set<String> types = new LinkedHashSet<>();
        JSONObject ageBands = getJSONForPath(DIDLocalizationAndConfigManager.getInstance().getSiteConfigData(), "compliance", "ageBands");
        if (ageBands != null) {
            Iterator<String> bands = ageBands.keys();
            while (bands.hasNext()) {
                JSONObject typeConfig = getJSONForPath(ageBands, bands.next(), "UPDATE", section, "type");
                if (typeConfig != null) {
                    Iterator<String> names = typeConfig.keys();
                    while (names.hasNext()) {
                        types.add(names.next());
                    }
                }
            }
        }
        return types.toArray(new String[0]);
    }
}
