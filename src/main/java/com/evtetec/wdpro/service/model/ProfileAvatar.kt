/*
 * Carries an avatar's id, name and six media strings as a serializable object. It is filled either
 * through the empty constructor and setters or by copying from an Avatar.
 */
package com.evtetec.wdpro.service.model

import java.io.Serializable

class ProfileAvatar : Serializable {
    var id: String? = null
    var name: String? = null
    var media: AvatarMediaInfo? = null

    class AvatarMediaInfo : Serializable {
        var avatarMobileSquare: String? = null
        var characterTransparent: String? = null
        var characterBannerMobile: String? = null
        var characterExtraSmall: String? = null
        var characterCircle: String? = null
        var avatarPopCircle: String? = null
    }

    constructor()
    /**
     * Renames Avatar's image fields into media names, for example imageAvatar to
     * avatarMobileSquare and imageOverlay to characterTransparent, which Profile.getAvatar later
     * turns back into keyed Media.
     */
    constructor(avatar: Avatar) {
        id = avatar.id
        name = avatar.name
        val mediaObj = AvatarMediaInfo().apply {
            avatarMobileSquare = avatar.imageAvatar
            characterTransparent = avatar.imageOverlay
            characterBannerMobile = avatar.imageCharacterBanner
            characterExtraSmall = avatar.imageCharacterExtraSmall
            characterCircle = avatar.imageCharacterCircle
            avatarPopCircle = avatar.imageAvatarPopCircle
        }
        media = mediaObj
    }

    /**
     * Fixed avatar ids, stored as strings to match the type of id.
     */
    companion object {
        const val DEFAULT_AVATAR_ID = "15655408"
        const val DEFAULT_AVATAR_GRAY_ID = "16818308"
    }
}
