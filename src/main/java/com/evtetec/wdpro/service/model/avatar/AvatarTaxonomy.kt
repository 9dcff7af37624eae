/*
 * Serializable service category naming its avatars through id-and-name references only.
 */
package com.evtetec.wdpro.service.model.avatar

import java.io.Serializable

data class AvatarTaxonomy(
    val id: String,
    val name: String,
    val characterAvatars: List<AvatarIdentifier>
): Serializable
