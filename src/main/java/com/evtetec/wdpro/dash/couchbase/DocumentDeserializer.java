/*
 * Turns one raw document map into a list of typed items with a Jackson ObjectMapper, and is
 * Serializable.
 */
package com.evtetec.wdpro.dash.couchbase;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface DocumentDeserializer<T> extends Serializable {
    List<T> deserialize(ObjectMapper mapper, Map<String, Object> doc);
}
