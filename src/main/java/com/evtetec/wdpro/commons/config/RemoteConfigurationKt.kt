/*
 * Typed shortcuts over RemoteConfiguration.getAsType; each passes a Class and returns null
 * whenever the underlying call does.
 */
@file:JvmName("RemoteConfigurationKt")

package com.evtetec.wdpro.commons.config

inline fun <reified T> RemoteConfiguration.getAsType(
    key: String
): T? = getAsType(key, T::class.java)

fun RemoteConfiguration.getAsString(
    key: String
): String? = getAsType(key, String::class.java)

/**
 * Uses the boxed wrapper class, since the primitive int class cannot represent a nullable result.
 */
fun RemoteConfiguration.getAsInt(
    key: String
): Int? = getAsType(key, Int::class.javaObjectType)

fun RemoteConfiguration.getAsLong(
    key: String
): Long? = getAsType(key, Long::class.javaObjectType)

fun RemoteConfiguration.getAsFloat(
    key: String
): Float? = getAsType(key, Float::class.javaObjectType)

fun RemoteConfiguration.getAsDouble(
    key: String
): Double? = getAsType(key, Double::class.javaObjectType)

fun RemoteConfiguration.getAsBoolean(
    key: String
): Boolean? = getAsType(key, Boolean::class.javaObjectType)
