/*
 * Wraps one classification code string as a value type: two instances are equal when their codes
 * are equal, and hashCode and toString use the code as well. The nested Adapter, bound through
 * @JsonAdapter, makes Gson write the object as the bare code string and read a bare string back
 * into a new instance, so "X" in JSON and new AccessClassificationType("X") stand for each other.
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
 * The access classification of a friend, as the friends-and-family service codes it; in JSON it is
 * that code.
 */
@JsonAdapter(AccessClassificationType.Adapter.class)
public final class AccessClassificationType implements Serializable {

    private final String code;

    public AccessClassificationType(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        // Compares codes by string content, so two separately read instances with the same code
        // are equal; equals and hashCode call methods on code, so they expect a non-null code.
        return o instanceof AccessClassificationType && code.equals(((AccessClassificationType) o).code);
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
     * Bound by the annotation on the class, so every Gson instance uses it for this type.
     */
    static class Adapter extends TypeAdapter<AccessClassificationType> {

        @Override
        public void write(JsonWriter out, AccessClassificationType value) throws IOException {
            // A null field becomes a JSON null rather than being dropped here.
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value.code);
            }
        }

        @Override
        public AccessClassificationType read(JsonReader in) throws IOException {
            // The null token must be consumed with nextNull before returning, or the reader would
            // be left at the wrong token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString also takes a JSON number and returns its text; any other token, such as
            // an object, makes the reader throw.
            return new AccessClassificationType(in.nextString());
        }
    }
}
