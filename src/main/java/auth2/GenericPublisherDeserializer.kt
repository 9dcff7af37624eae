/*
 * Lets subclasses add their own Jackson serializers and deserializers. On every deserialize call,
 * it builds a fresh module, lets configureModule fill it, registers it on the mapper, and then
 * hands off to the base conversion.
 */
package auth2

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule

open class GenericPublisherDeserializer<T : Any>(clazz: Class<T>) : PublisherDeserializer<T>(clazz) {
  override fun deserialize(objectMapper: ObjectMapper?, value: Map<String, Any>?): List<T> {
    // Because a new module is created on every call, configureModule also runs on every call.
    val customModule = SimpleModule("CustomGenericPublisherDeserializer")
    configureModule(customModule)
    // When objectMapper is null, nothing is registered, and the base class then returns an empty
    // list.
    objectMapper?.registerModule(customModule)
    return super.deserialize(objectMapper, value)
  }

  /**
   * To customize the module, register custom serializers and deserializers.
   */
  open fun configureModule(module: SimpleModule) {
    //noop
  }
}
