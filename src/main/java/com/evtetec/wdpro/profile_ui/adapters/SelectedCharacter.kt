/*
 * Positions locating one character inside one avatar category.
 */
package com.evtetec.wdpro.profile_ui.adapters

data class SelectedCharacter(val categoryPosition: Int, val characterPosition: Int)
