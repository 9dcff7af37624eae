/*
 * Wraps a non-null list of store codes; an empty list is accepted unchecked.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformMobileOrder(
    val storeCodes: List<String>
)
