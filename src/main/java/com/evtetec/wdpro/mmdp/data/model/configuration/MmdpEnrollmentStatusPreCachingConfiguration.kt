/*
 * Turns enrollment-status pre-caching on or off, with an optional millisecond cache lifetime.
 */
package com.evtetec.wdpro.mmdp.data.model.configuration

data class MmdpEnrollmentStatusPreCachingConfiguration(
    val isEnabled: Boolean,
    val cacheTtlInMillis: Long?
)
