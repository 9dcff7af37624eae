/*
 * Serializable holder for an icon's hexCharacter string, null by default.
 */
package com.evtetec.wdpro.facility.model

import java.io.Serializable

data class Icon constructor(
    val hexCharacter: String? = null
) : Serializable
