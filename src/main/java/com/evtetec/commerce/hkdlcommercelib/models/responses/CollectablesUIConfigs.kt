/*
 * Holds the CollectablesSection list; equality compares the list's contents.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

data class CollectablesUIConfigs(
    val sections: List<CollectablesSection>
)
