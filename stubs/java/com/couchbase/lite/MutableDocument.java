// Stand-in for Couchbase Lite 3.1 (com.couchbase.lite), which no registry serves: a document being
// built or changed before it is saved.
package com.couchbase.lite;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class MutableDocument extends Document {
    public MutableDocument() {
        this(UUID.randomUUID().toString());
    }

    public MutableDocument(String id) {
        super(id, null, new LinkedHashMap<>());
    }

    public MutableDocument(String id, Map<String, Object> data) {
        this(id);
        setData(data);
    }

    MutableDocument(String id, String revisionId, Map<String, Object> data) {
        super(id, revisionId, data);
    }

    /** Replaces the whole content. */
    public MutableDocument setData(Map<String, Object> newData) {
        data.clear();
        if (newData != null) {
            for (Map.Entry<String, Object> entry : newData.entrySet()) {
                data.put(entry.getKey(), JsonValues.copy(entry.getValue()));
            }
        }
        return this;
    }

    public MutableDocument setValue(String key, Object value) {
        data.put(key, JsonValues.copy(value));
        return this;
    }

    public MutableDocument setString(String key, String value) {
        return setValue(key, value);
    }

    public MutableDocument setLong(String key, long value) {
        return setValue(key, value);
    }

    public MutableDocument setInt(String key, int value) {
        return setValue(key, value);
    }

    public MutableDocument setBoolean(String key, boolean value) {
        return setValue(key, value);
    }

    public MutableDocument setDate(String key, Date value) {
        return setValue(key, value);
    }

    public MutableDocument remove(String key) {
        data.remove(key);
        return this;
    }

    void setRevision(String revision) {
        revisionId = revision;
    }

    /**
     * toMutable gives back this same object, so changes made through the result also change this
     * document; Couchbase Lite's MutableDocument.toMutable returns a new copy instead.
     */
    @Override
    public MutableDocument toMutable() {
        return this;
    }
}
