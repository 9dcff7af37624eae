/*
 * Holds a compact guest profile as Gson deserializes it, and derives ready-to-use values from its
 * raw fields. The avatar getter rebuilds the raw avatar into an Avatar whose media map is keyed by
 * media names. The affiliation summary turns the subtype set into an EnumSet of types, and getJwt
 * finds a token by its key. Each getter recomputes its result on every access.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.service.model.Affiliations.Affiliation
import java.io.Serializable
import java.util.EnumSet

class CompactProfile(val xid: String?, @SerializedName("avatar")
                     private val _avatar: ProfileAvatar?,
                     val favorites: List<Favorite>?,
                     val compactAffiliationsSubtypes: HashSet<Affiliation.AffiliationWithSubtypes>?,
                     @SerializedName("jwt")
                     val jwtEntries: List<Jwt>?) : Serializable {

    /**
     * Null when no avatar was deserialized. Otherwise each of the six media entries dereferences
     * media with !!, so an avatar with no media throws.
     */
    val avatar: Avatar?
        get() = _avatar?.run {
            Avatar(id, name, mapOf(Avatar.AvatarMedia.CHARACTER_TRANSPARENT.key to Media(media!!.characterTransparent),
                    Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE.key to Media(media!!.avatarMobileSquare),
                    Avatar.AvatarMedia.CHARACTER_BANNER_MOBILE.key to Media(media!!.characterBannerMobile),
                    Avatar.AvatarMedia.CHARACTER_EXTRA_SMALL.key to Media(media!!.characterExtraSmall),
                    Avatar.AvatarMedia.CHARACTER_CIRCLE.key to Media(media!!.characterCircle),
                    Avatar.AvatarMedia.AVATAR_POP_CIRCLE.key to Media(media!!.avatarPopCircle)))
        }

    val compactAffiliationSummary: EnumSet<Affiliation.AffiliationType>
        get() {
            // Entries with a null type are skipped. For the rest, subtypes!! throws if subtypes is
            // null, and the list is assigned onto the enum constant itself, which every profile
            // shares, so the constant keeps the last subtypes seen.
            val affiliationTypes: Collection<Affiliation.AffiliationType> = if (compactAffiliationsSubtypes.isNullOrEmpty()) {
                emptySet()
            } else {
                compactAffiliationsSubtypes
                        .filterNotNull()
                        .filter { affiliation -> null != affiliation.type }
                        .map { affiliation ->
                            affiliation.run {
                                // Drops empty subtype entries and hands the rest to the type
                                subtypes!!.removeIf { null == it }
                                type!!.subtypes = subtypes!!
                                type!!
                            }
                        }
            }
            // EnumSet.copyOf throws on an empty collection that is not already an EnumSet, so the
            // empty case needs its own noneOf branch.
            return if (affiliationTypes.isEmpty()) {
                EnumSet.noneOf(Affiliation.AffiliationType::class.java)
            } else {
                EnumSet.copyOf(affiliationTypes)
            }
        }

    fun getJwt(key: String?): String? {
        // Matching ignores case and the first match wins, so "auth" finds an entry stored as
        // "AUTH". A null key matches nothing.
        return jwtEntries?.firstOrNull { key?.equals(it.key, true) == true }?.value
    }

    class Jwt {
        var key: String? = null
        var value: String? = null
    }

    class Favorite {
        var id: String? = null
        var destinationId: String? = null
    }
}
