/*
 * Groups a named avatar category with the UI characters it holds.
 */
package com.evtetec.wdpro.profile_ui.model

internal data class AvatarTaxonomy(
    val id: String,
    val name: String,
    val characters: List<Character>
)
