/*
 * Callback receiving a tapped character with its category and character positions.
 */
package com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view

import com.evtetec.wdpro.profile_ui.model.Character

internal interface OnItemClickListener{
    fun onItemClick(character: Character, categoryPosition: Int, characterPosition: Int)
}
