/*
 * Builds a new single-entry map from a sub-section key to a page name on every call.
 */
package com.evtetec.hkdlprofile.analytics;

import java.util.HashMap;
import java.util.Map;

public class ItemTraceable {

    public Map<String, String> getMap(String subSection, String pageName) {
        Map<String, String> extras = new HashMap<>();
        extras.put(subSection, pageName);

        return extras;
    }
}
