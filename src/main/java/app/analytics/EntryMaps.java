/*
 * Turns ten alternating key and value arguments into an immutable map of five pairs through
 * Map.ofEntries. Duplicate keys raise IllegalArgumentException, and null keys or values raise
 * NullPointerException.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.Map;

public final class EntryMaps {
    public static Map mapOf(Object value, Object value1, Object value2, Object value3, Object value4, Object value5, Object value6, Object value7, Object value8, Object value9) {
        return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(value, value1), new AbstractMap.SimpleEntry<>(value2, value3), new AbstractMap.SimpleEntry<>(value4, value5), new AbstractMap.SimpleEntry<>(value6, value7), new AbstractMap.SimpleEntry<>(value8, value9)});
    }
}
