/*
 * Wraps one group classification code string as a value type. Equality, hashing and toString all
 * use the code, so instances with the same code are interchangeable. The nested Adapter, bound
 * through @JsonAdapter, writes the object as the bare code string and reads a bare string back, so
 * "X" in JSON maps to new GroupClassificationType("X").
 */
package com.evtetec.wdpro.service.model.fnf;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * The group classification of a friend, as the friends-and-family service codes it; in JSON it is
 * that code.
 */
@JsonAdapter(GroupClassificationType.Adapter.class)
public final class GroupClassificationType implements Serializable {

    private final String code;

    public GroupClassificationType(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        // Compares by code content; equals and hashCode dereference code, so they expect it to be
        // non-null.
        return o instanceof GroupClassificationType && code.equals(((GroupClassificationType) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }

    /**
     * Bound by the class annotation, so Gson uses it wherever this type appears.
     */
    static class Adapter extends TypeAdapter<GroupClassificationType> {

        @Override
        public void write(JsonWriter out, GroupClassificationType value) throws IOException {
            // A null value is written as a JSON null.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.code);
            }
        }

        @Override
        public GroupClassificationType read(JsonReader in) throws IOException {
            // The null token is consumed before returning, which keeps the reader in step with the
            // stream.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString accepts a string or a number token; any other token makes the reader
            // throw.
            return new GroupClassificationType(in.nextString());
        }
    }
}
