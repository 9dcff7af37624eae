/*
 * Converts the first value of an incoming map into a single instance of clazz. It returns an empty
 * list when the map is null or empty, when that first value is not itself a map, or when no mapper
 * is supplied.
 */
package auth2

import app.sync.JsonDeserializer2
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

open class PublisherDeserializer <T>(private val clazz: Class<T>) : JsonDeserializer2<T> {
  override fun deserialize(objectMapper: ObjectMapper?, value: Map<String, Any>?): List<T> {
    // The value used is whichever entry the map's iteration yields first; any other entries are
    // ignored.
    return value?.values?.firstOrNull()
      .let { it as? Map<*, *> }
      ?.let {
        // These settings change the caller's mapper in place on every call: unknown properties are
        // ignored and the Kotlin module is registered each time.
        objectMapper?.run {
          configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
          registerModule(KotlinModule.Builder().build())
          enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
          // The result always holds exactly one element when conversion runs.
          listOf(convertValue(it, clazz))
      } ?: emptyList()
    } ?: emptyList()
  }

  companion object
}
