/*
 * Order option settings; the guest flag defaults to false and both method lists to null.
 */
package com.evtetec.hkdlcore.data.model

data class OrderOptions(
    val NO_OF_GUEST: Boolean? = false,
    val SERVE_METHOD: List<String>? = null,
    val PICKUP_METHOD: List<String>? = null
)
