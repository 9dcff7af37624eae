/*
 * Service payload: full avatar records plus taxonomies that reference them by id.
 */
package com.evtetec.wdpro.service.model.avatar

import java.io.Serializable

data class CategorizedAvatarServiceResponse(
    val characterAvatars: List<CharacterAvatar>,
    val taxonomies: List<AvatarTaxonomy>
): Serializable
