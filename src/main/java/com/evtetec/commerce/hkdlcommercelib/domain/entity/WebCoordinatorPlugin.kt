/*
 * Plugin reference that holds only its id string.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class WebCoordinatorPlugin (
    val id: String
)
