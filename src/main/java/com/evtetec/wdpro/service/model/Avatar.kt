/*
 * Represents an avatar whose identity rests solely on id: equals, hashCode and compareTo all read
 * only that field, so two avatars with the same id but different names or media count as the same.
 * Image URLs come from the media map, looked up by the string keys that AvatarMedia names, and
 * isDefault flags avatars whose id is missing or one of two fixed values.
 */
package com.evtetec.wdpro.service.model

import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import java.io.Serializable

class Avatar(id: String? = null, name: String? = null, media: Map<String, Media>? = null) : Serializable, Comparable<Avatar> {

    var id: String? = id
        private set
    var name: String? = name
        private set
    var media: Map<String, Media>? = media
        private set

    /**
     * toString returns the media-map key, so using a constant in a string yields its key rather
     * than its name.
     */
    enum class AvatarMedia constructor(val key: String) {
        AVATAR_MOBILE_SQUARE("avatarMobileSquare"),
        CHARACTER_TRANSPARENT("characterTransparent"),
        CHARACTER_BANNER_MOBILE("characterBannerMobile"),
        CHARACTER_EXTRA_SMALL("characterExtraSmall"),
        CHARACTER_CIRCLE("characterCircle"),
        AVATAR_POP_CIRCLE("avatarPopCircle");

        override fun toString(): String {
            return this.key
        }
    }

    /**
     * Gives null both when the map is null and when the key is absent.
     */
    fun getMediaUrlForKey(key: String): String? {
        var mediaUrl: String? = null
        if (media != null) {
            val mediaModel = media!![key]
            if (mediaModel != null) {
                mediaUrl = mediaModel.url
            }
        }
        return mediaUrl
    }

    /**
     * Consistent with equals: avatars with equal ids hash alike, and all avatars with null ids
     * hash to 0.
     */
    override fun hashCode(): Int = when {
        id != null -> id!!.hashCode()
        else -> 0
    }

    override fun equals(other: Any?): Boolean {
        if (other !== this) {
            // Exact class check, so a subclass instance never equals an Avatar.
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            return this.id == (other as Avatar).id
        }
        return true
    }

    /**
     * Null ids sort first, then natural String order, e.g. null, "15655408", "16818308".
     */
    override fun compareTo(other: Avatar): Int = ComparisonChain.start().compare(this.id, other.id, Ordering.natural<String>().nullsFirst<String>()).result()

    val imageAvatar: String? get() = getMediaUrlForKey(AvatarMedia.AVATAR_MOBILE_SQUARE.key)

    val imageAvatarPopCircle: String? get() = getMediaUrlForKey(AvatarMedia.AVATAR_POP_CIRCLE.key)

    val imageCharacterCircle: String? get() = getMediaUrlForKey(AvatarMedia.CHARACTER_CIRCLE.key)

    val imageCharacterExtraSmall: String? get() = getMediaUrlForKey(AvatarMedia.CHARACTER_EXTRA_SMALL.key)

    val imageOverlay: String? get() = getMediaUrlForKey(AvatarMedia.CHARACTER_TRANSPARENT.key)

    val imageCharacterBanner: String? get() = getMediaUrlForKey(AvatarMedia.CHARACTER_BANNER_MOBILE.key)

    /**
     * Returns true if the avatar is the default one or empty id.
     *
     * * @return true if the avatar is a default one or has no id
     */
    fun isDefault(): Boolean = id.isNullOrEmpty() || DEFAULT_AVATAR_ID == id || DEFAULT_AVATAR_GRAY_ID == id

    companion object {

        /**
         * Compared by exact string equality in isDefault; an empty id counts as default too.
         */
        const val DEFAULT_AVATAR_ID = "15655408"
        const val DEFAULT_AVATAR_GRAY_ID = "16818308"
    }
}
