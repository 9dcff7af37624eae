/*
 * Carries the config document's settings; nearly every field is nullable and must be handled when
 * absent, but digitalPassFlowEnabled is a non-null Boolean.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.config

data class MmdpConfigDocument(
        val version: String?,
        val name: String?,
        val preCachingEligibility: com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpPreCachingEligibility?,
        val digitalPassFlowEnabled: Boolean,
        val maxPartySelectedSizeAndroid: String?,
        val minEnabledAppVersionAndroid: String?,
        val visibleThemeIdsAndroid: List<String>?,
        val ftueEnabledAndroid:Boolean?,
        val viewGooglePassesCTAEnabled:Boolean?



)
