/*
 * Lets subclasses add custom Jackson deserializers. Each call creates a SimpleModule, lets
 * configureModule fill it, registers it on the mapper, then hands conversion to
 * SelectAllDeserializer.
 */
package com.evtetec.wdpro.dash.util

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule

open class GenericPublisherDeserializer<T>(clazz: Class<T>) : SelectAllDeserializer<T>(clazz) {

    override fun deserialize(objectMapper: ObjectMapper?, value: Map<String, Any>?): List<T> {
        val module = SimpleModule("CustomGenericPublisherDeserializer")
        configureModule(module)
        // A null mapper skips registration, and super then returns an empty list.
        objectMapper?.registerModule(module)
        return super.deserialize(objectMapper, value)
    }

    /**
     * Default adds nothing, so the base conversion runs unchanged.
     */
    open fun configureModule(module:SimpleModule) {

    }
}
