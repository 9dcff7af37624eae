/*
 * Runtime annotation that holds an enum class reference for value or type parameters.
 */
package com.evtetec.wdpro.ma.support.core.serialization

import kotlin.reflect.KClass

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class MASerializedEnum(val clazz: KClass<*>)
