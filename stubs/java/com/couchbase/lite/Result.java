// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: one row of query
// results, read by column index or column name. Columns whose value is MISSING are left out of
// toMap() and read as null.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Result {
    private final List<String> columns;
    private final List<Object> values;

    Result(List<String> columns, List<Object> values) {
        this.columns = columns;
        this.values = values;
    }

    public int count() {
        return values.size();
    }

    public List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < columns.size(); i++) {
            if (values.get(i) != Expression.MISSING) {
                keys.add(columns.get(i));
            }
        }
        return keys;
    }

    public boolean contains(String key) {
        int index = columns.indexOf(key);
        return index >= 0 && values.get(index) != Expression.MISSING;
    }

    private Object raw(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        Object value = values.get(index);
        return value == Expression.MISSING ? null : value;
    }

    public Object getValue(int index) {
        return wrap(raw(index));
    }

    public Object getValue(String key) {
        return wrap(raw(columns.indexOf(key)));
    }

    public String getString(int index) {
        Object value = raw(index);
        return value instanceof String ? (String) value : null;
    }

    public String getString(String key) {
        return getString(columns.indexOf(key));
    }

    public int getInt(int index) {
        return JsonValues.toInt(raw(index));
    }

    public int getInt(String key) {
        return getInt(columns.indexOf(key));
    }

    public long getLong(String key) {
        return JsonValues.toLong(raw(columns.indexOf(key)));
    }

    public Date getDate(int index) {
        return JsonValues.parseDate(raw(index));
    }

    public Date getDate(String key) {
        return getDate(columns.indexOf(key));
    }

    public Dictionary getDictionary(int index) {
        Object value = getValue(index);
        return value instanceof Dictionary ? (Dictionary) value : null;
    }

    public Dictionary getDictionary(String key) {
        return getDictionary(columns.indexOf(key));
    }

    /** The row as column name to value, as modifiable plain maps, lists and scalars. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < columns.size(); i++) {
            if (values.get(i) != Expression.MISSING) {
                map.put(columns.get(i), JsonValues.copy(values.get(i)));
            }
        }
        return map;
    }

    public List<Object> toList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            list.add(JsonValues.copy(raw(i)));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Object wrap(Object value) {
        if (value instanceof Map) {
            return new Dictionary(Collections.unmodifiableMap((Map<String, Object>) value));
        }
        return value;
    }
}
