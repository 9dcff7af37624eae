/*
 * Wraps the collectable sections, each nesting its own list of collectables.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class CollectableConfig (
    val sections: List<CollectableSection>
)
