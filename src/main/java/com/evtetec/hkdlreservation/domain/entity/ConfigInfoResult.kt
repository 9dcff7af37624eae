/*
 * Pairs a success flag with an optional HKDLConfigInfo that may be null.
 */
package com.evtetec.hkdlreservation.domain.entity

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfo

data class ConfigInfoResult(
    val isSuccess: Boolean,
    val configInfo: HKDLConfigInfo?
)
