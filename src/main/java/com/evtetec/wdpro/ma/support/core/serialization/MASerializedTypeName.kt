/*
 * Names the discriminator value that the sealed-class adapter writes and matches.
 */
package com.evtetec.wdpro.ma.support.core.serialization

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MASerializedTypeName(val value: String)
