/*
 * Fallback values used when the config document lacks a usable setting.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.configuration

internal const val DEFAULT_MAX_PARTY_SELECTED_SIZE = 12
internal const val MIN_DIGITAL_PASS_APP_VERSION = "6.11"
