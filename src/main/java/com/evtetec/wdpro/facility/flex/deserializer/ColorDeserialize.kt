/*
 * Bundles Jackson annotations so that any property marked ColorDeserialize is read through
 * ColorDeserializer, with no type metadata expected.
 */
package com.evtetec.wdpro.facility.flex.deserializer

import com.fasterxml.jackson.annotation.JacksonAnnotationsInside
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = ColorDeserializer::class)
@JsonTypeInfo(use = JsonTypeInfo.Id.NONE)
@JacksonAnnotationsInside
annotation class ColorDeserialize
