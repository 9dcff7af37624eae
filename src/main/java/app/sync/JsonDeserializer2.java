/*
 * Serializable strategy that turns a map of parsed JSON values into a list of T with the given
 * ObjectMapper, passing Jackson failures on as JsonProcessingException.
 */
package app.sync;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface JsonDeserializer2<T> extends Serializable {
    List<T> deserialize(ObjectMapper objectMapper, Map<String, Object> map) throws JsonProcessingException;
}
