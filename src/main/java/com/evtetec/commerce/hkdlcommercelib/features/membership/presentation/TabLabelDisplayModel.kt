/*
 * Holds one tab's visible name and an optional semantics key, which is null when omitted.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

data class TabLabelDisplayModel(
    val name: String,
    val automationKey: String? = null
)
