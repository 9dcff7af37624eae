/*
 * State model whose toString gives its display name.
 */
package com.evtetec.wdpro.profile_ui.model

data class State(
    val name: String,
    val code: String
) {
    override fun toString(): String = name
}
