/*
 * Full serializable avatar record: name, park ids, keyed media and an ownership flag.
 */
package com.evtetec.wdpro.service.model.avatar

import com.evtetec.wdpro.service.model.Media
import java.io.Serializable

data class CharacterAvatar(
    val id: String,
    val name: String,
    val parkIds:List<String>,
    val media: Map<String, Media>,
    val disneyOwned: Boolean
): Serializable
