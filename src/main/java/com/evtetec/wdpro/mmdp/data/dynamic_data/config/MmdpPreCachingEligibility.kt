/*
 * Pairs a nullable pre-caching flag with a nullable lifetime in seconds.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.config

data class MmdpPreCachingEligibility(
        val isEnabled: Boolean?,
        val ttlInSeconds: Long?)
