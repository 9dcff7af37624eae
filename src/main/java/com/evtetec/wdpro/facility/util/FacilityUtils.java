package com.evtetec.wdpro.facility.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FacilityUtils {

    /**
     * Captures the text after ";entityType=" up to the next ";" or ":". For example,
     * "x;entityType=Attraction;y" yields "Attraction".
     */
    private static final Pattern entityTypePattern = Pattern.compile(";entityType=([^;:]+)?");

    /**
     * id must be non-null. Without an entityType segment the result is an empty string, and the
     * type always comes back lower-cased.
     */
    public static String getTypeFromId(String id) {
        Matcher matcher = entityTypePattern.matcher(id);
        if (matcher.find()) {
            // the type group is optional, so an empty entityType yields no group
            String type = matcher.group(1);
            return type != null ? type.toLowerCase() : "";
        }
        return "";
    }
}
