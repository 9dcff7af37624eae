// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a read-only
// JSON object inside a document or a query result.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Dictionary {
    final Map<String, Object> data;

    Dictionary(Map<String, Object> data) {
        this.data = data;
    }

    public int count() {
        return data.size();
    }

    public List<String> getKeys() {
        return new ArrayList<>(data.keySet());
    }

    public boolean contains(String key) {
        return data.containsKey(key);
    }

    /**
     * Nested lists come back from this stub as plain java.util.List values, where Couchbase Lite
     * gives its own Array type.
     */
    public Object getValue(String key) {
        Object value = data.get(key);
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            return new Dictionary(Collections.unmodifiableMap(map));
        }
        return value;
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        return JsonValues.toInt(data.get(key));
    }

    public long getLong(String key) {
        return JsonValues.toLong(data.get(key));
    }

    public boolean getBoolean(String key) {
        Object value = data.get(key);
        return value instanceof Boolean ? (Boolean) value : JsonValues.toLong(value) != 0;
    }

    public Date getDate(String key) {
        return JsonValues.parseDate(data.get(key));
    }

    public Dictionary getDictionary(String key) {
        Object value = getValue(key);
        return value instanceof Dictionary ? (Dictionary) value : null;
    }

    /** A modifiable deep copy of the content. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> toMap() {
        return (Map<String, Object>) JsonValues.copy(data);
    }

    /** The content as JSON object text. */
    public String toJSON() {
        return JsonValues.toJson(toMap());
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
