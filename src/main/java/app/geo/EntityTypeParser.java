/*
 * Extracts the lowercased value after ";entityType=" in a string, stopping at the next ';' or ':'.
 * When the pattern does not match, it returns an empty string.
 */
package app.geo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EntityTypeParser {
    private static final Pattern entityTypePattern = Pattern.compile(";entityType=([^;:]*)");

    public static String parseEntityType(String geoUrl) {
        Matcher matcher = entityTypePattern.matcher(geoUrl);
        // For example, "geo;entityType=Attraction;x" gives "attraction", and
        // ";entityType=Dining:1" gives "dining".
        return matcher.find() ? matcher.group(1).toLowerCase() : "";
    }
}
