/*
 * Builds a friend record that extends PersonName and is read-only once built, using a chained
 * Builder in the same way as FnFProfile. The Builder also carries access and group
 * classifications, a parent FnFProfile, an avatar id and a Links mapping. Avatar links are kept
 * under the "wdproAvatar" key of Links as a map that holds an "href" entry. addOrReplaceAvatarLink
 * writes that entry on the builder. getAllAvatarLinks and getFriendAvatarLink read it back from
 * the built friend, and they need links to be present.
 */
package com.evtetec.wdpro.service.model.fnf

import com.google.gson.annotations.SerializedName

import com.evtetec.wdpro.service.model.Gender
import com.evtetec.wdpro.service.model.GuestIdentifier
import com.evtetec.wdpro.service.model.GuestType

import java.io.Serializable

class Friend(builder: Builder) : PersonName(builder), Serializable {

    /**
     * This wraps only an avatar id string and is separate from the avatar URL kept in links.
     */
    class WdproAvatar(val id: String) : Serializable
    class Builder : PersonName.Builder() {
        internal var gender: Gender? = null
        internal var age: String? = null
        internal var dateOfBirth: String? = null
        internal var guestIdentifiers: List<GuestIdentifier>? = null
        internal var accessClassification: AccessClassificationType? = null
        internal var groupClassification: GroupClassificationType? = null
        internal var parentGuestProfile: FnFProfile? = null
        internal var guestType: GuestType? = null

        /**
         * The avatar id and the links mapping are independent, and setting one does not fill in
         * the other.
         */
        internal var wdproAvatar: WdproAvatar? = null
        internal var links: Links? = null

        fun setGender(gender: Gender?): Builder {
            this.gender = gender
            return this
        }

        fun setAge(age: String?): Builder {
            this.age = age
            return this
        }

        fun setDateOfBirth(dateOfBirth: String?): Builder {
            this.dateOfBirth = dateOfBirth
            return this
        }

        fun setGuestIdentifiers(guestIdentifiers: List<GuestIdentifier>?): Builder {
            this.guestIdentifiers = guestIdentifiers
            return this
        }

        fun setAccessClassification(accessClassification: AccessClassificationType?): Builder {
            this.accessClassification = accessClassification
            return this
        }

        fun setGroupClassification(groupClassification: GroupClassificationType?): Builder {
            this.groupClassification = groupClassification
            return this
        }

        fun setParentGuestProfile(parentGuestProfile: FnFProfile?): Builder {
            this.parentGuestProfile = parentGuestProfile
            return this
        }

        fun setGuestType(guestType: GuestType?): Builder {
            this.guestType = guestType
            return this
        }

        fun setWdProAvatar(wdproAvatar: WdproAvatar?): Builder {
            this.wdproAvatar = wdproAvatar
            return this
        }

        fun setLinks(links: Links?): Builder {
            this.links = links
            return this
        }

        /**
         * This creates Links when none exists yet and reuses the existing avatar entry when there
         * is one. Only its href is overwritten, so other keys in that entry survive. The entry is
         * then stored back under the avatar key.
         */
        fun addOrReplaceAvatarLink(avatarUrl: String): Builder {
            if (this.links == null) {
                this.links = Links()
            }

            //Get the "wdproAvatar" link, or a new one if it doesn't exist yet.
            val avatarLink = links!!.getKeyLinks(AVATAR) ?: HashMap()

            //Update the href value
            avatarLink[HREF] = avatarUrl

            //Update the whole value in links mappings.
            links!![AVATAR] = avatarLink
            // Returning this lets the call chain with the other setters before the Friend is
            // built.
            return this
        }
    }

    val gender: Gender? = builder.gender
    val age: String? = builder.age
    val dateOfBirth: String? = builder.dateOfBirth
    /**
     * The getter turns a null type into GuestType.UNKNOWN, so reading it never gives null even
     * though the declared type is nullable.
     */
    val guestType: GuestType? = builder.guestType
        get() = field ?: GuestType.UNKNOWN
    val guestIdentifiers: List<GuestIdentifier>? = builder.guestIdentifiers

    /**
     * When Gson serializes this field, its JSON key is accessClassificationCode rather than the
     * property name.
     */
    @SerializedName("accessClassificationCode")
    val accessClassification: AccessClassificationType? = builder.accessClassification

    /**
     * Likewise, this field is written under groupClassificationCode.
     */
    @SerializedName("groupClassificationCode")
    val groupClassification: GroupClassificationType? = builder.groupClassification
    val parentGuestProfile: FnFProfile? = builder.parentGuestProfile
    val wdproAvatar: WdproAvatar? = builder.wdproAvatar
    val links: Links? = builder.links

    /**
     * Callers must have set links before calling this, because the !! throws NullPointerException
     * when links is null.
     */
    fun getAllAvatarLinks(): Map<String, String> = links!!.getKeyLinks(AVATAR)

    /**
     * Returns the href value of the avatar link entry, whatever other keys the entry holds.
     */
    fun getFriendAvatarLink(): String = getAllAvatarLinks()[HREF] as String

    companion object {
        /**
         * The fixed serialVersionUID keeps the serialized form's version id stable across builds.
         */
        private const val serialVersionUID = 1L
        /**
         * The builder and the getters share these keys, so renaming one changes both where avatar
         * links are written and where they are read.
         */
        private const val AVATAR = "wdproAvatar"
        private const val HREF = "href"
    }
}
