/*
 * Pickable avatar with keyed media and a selection flag defaulting false.
 */
package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.service.model.Media

internal data class Character(
    val id: String,
    val name: String,
    val media: Map<String, Media>,
    var isSelected: Boolean = false
)
