/*
 * Converts the categorized avatar service response into UI taxonomies, and single characters into
 * adapter avatars. Taxonomy entries carry only ids and names, so each character's media is looked
 * up by id in the response's flat avatar list.
 */
package com.evtetec.wdpro.profile_ui.model

import android.text.Html

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils
import com.evtetec.wdpro.service.model.Media
import com.evtetec.wdpro.service.model.avatar.CategorizedAvatarServiceResponse
import com.evtetec.wdpro.service.model.avatar.CharacterAvatar

internal fun List<CharacterAvatar>.findMedia(id: String) :
        Map<String, Media>
{
    // The first avatar with a matching id wins; an id absent from the list yields an empty map.
    return find{it.id == id }?.media ?: mapOf()
}

// AvatarTaxonomy mapper
internal fun CategorizedAvatarServiceResponse.toAvatarTaxonomyList():List<AvatarTaxonomy> {
    return this.taxonomies.map {
        // Names are HTML-decoded to plain text, each character's media lookup scans the whole
        // avatar list, and isSelected starts false.
        AvatarTaxonomy(
            it.id,
            Html.fromHtml(it.name, Html.FROM_HTML_MODE_COMPACT).toString(),
            it.characterAvatars.map { characterAvatar ->
                Character(
                    characterAvatar.id,
                    Html.fromHtml(characterAvatar.name, Html.FROM_HTML_MODE_COMPACT).toString(),
                    media = this.characterAvatars.findMedia(id = characterAvatar.id)
                )
            }
        )
    }
}

// Character mapper
internal fun Character.toUiAvatar() : UiAvatar = UiAvatar(
    id = AvatarUtils.splitAvatarId(id),
    name = name,
    media = media
)
