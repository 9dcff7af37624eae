/*
 * Wraps avatar data for the avatar selector list and turns nullable constructor input into
 * non-null fields. Equality, hashing and ordering all use the parsed id alone. The image URL is
 * looked up in the media map by one fixed media type.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants
import com.evtetec.wdpro.service.model.Avatar
import com.evtetec.wdpro.service.model.Media
import com.google.common.collect.Ordering
import com.google.common.collect.ComparisonChain

class UiAvatar(
    id: String?,
    name: String?,
    media: Map<String, Media>?,
) : AdapterItem, Comparable<UiAvatar> {

    val id: String
    val name: String
    val media: Map<String, Media>
    /**
     * Selection state for the selector row. It is left out of equals and hashCode, so toggling it
     * keeps the item findable in hash-based collections.
     */
    var isChecked: Boolean = false

    override fun getViewType(): Int {
        return RecyclerViewConstants.VIEW_AVATAR_SELECTOR_TYPE
    }

    override fun compareTo(other: UiAvatar): Int {
        return ComparisonChain.start().compare(id, other.id, Ordering.natural<String>().nullsFirst<String>()).result()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is UiAvatar) {
            return this.id == other.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    init {
        // A null result from splitAvatarId becomes an empty id, so every such avatar compares
        // equal to the others.
        this.id = AvatarUtils.splitAvatarId(id) ?: ""
        this.name = name ?: ""
        this.media = media ?: emptyMap()
    }

    // Avatar ids treated as defaults
    val isDefault: Boolean
        get() = listOf(
            "15655408", "16818308"
        ).contains(this.id)

    val imageAvatar: String?
        get() = getImageAvatarByType(Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE)

    private fun getImageAvatarByType(type: Avatar.AvatarMedia): String? {
        val media = this.media[type.key]
        // Null when the media map has no entry for this type's key.
        return media?.url
    }
}
