/*
 * Holds one user's profile as a serializable value. Construction rebuilds each address through its
 * builder. List getters return an empty list in place of null, so callers never need null checks.
 * Age checks compute the age from dateOfBirth through ProfileUtils, while isAdult reads the
 * separate ageBand field, so the two can disagree. Address and phone lookups return the first
 * entry of a given type, and getAvatar fills and caches a transient avatarObject.
 */
package com.evtetec.wdpro.service.model

import com.evtetec.wdpro.service.util.ProfileUtils
import com.evtetec.wdpro.service.util.StringUtils
import com.google.common.base.Optional
import app.tracking.ActivityTracking
import java.io.Serializable
import java.util.Date

class Profile(
        val etag: String?,
        val username: String?,
        val dateOfBirth: String?,
        val gender: String?,
        val email: String?,
        val languagePreference: String?,
        val status: String?,
        val countryCode: String?,
        val name: PersonName?,
        private var addresses: List<Address>?,
        private var phones: List<Phone>?,
        private val registrationDate: String?,
        @field:Transient private var avatarObject: Avatar?,
        val xid: String?,
        val ageBand: AgeBand?,
        private val subscriptions: List<Subscription>?,
        val loginType: ProfileData.LoginType?,
        val communicationPreference: String?,
        compactAffiliationsSubtypes:
            HashSet<Affiliations.Affiliation.AffiliationWithSubtypes>? = null,
        val emailVerified: Boolean? = false
) : Serializable {
    /**
     * Starts as null; getLegalDocuments turns null into an empty list.
     */
    private var legalDocuments: List<LegalDocument>? = null

    companion object {
        const val UNDER_AGE = 18
        const val AGE_INFANT = 2
        const val AGE_TEN = 10
    }

    init {
        // Replaces the passed address list with rebuilt copies. A null list stays null here and
        // becomes empty only when getAddresses reads it.
        addresses = cleanAddresses(addresses)
    }

    // Rebuilds each address through its builder
    private fun cleanAddresses(addresses: List<Address>?): List<Address>? {
        // map keeps order and count, giving one rebuilt address per input.
        return addresses?.map { Address.AddressBuilder(it).build() }
    }

    private val _avatar: Optional<ProfileAvatar> = Optional.absent()
    /**
     * The constructor parameter of the same name shadows this property inside its initializer, and
     * null becomes a fresh empty set.
     */
    val compactAffiliationsSubtypes: HashSet<Affiliations.Affiliation.AffiliationWithSubtypes> =
            compactAffiliationsSubtypes ?: HashSet()

    private var characterVal: String? = null

    fun isUnderAge(): Boolean {
        // Strict less-than: an age of 17 gives true and 18 gives false.
        return ProfileUtils.calculateAge(dateOfBirth) < UNDER_AGE
    }

    fun isAdult(): Boolean {
        // Putting the constant first means a null ageBand yields false.
        return AgeBand.ADULT == ageBand
    }

    fun getRegistrationDate(): Date? {
        return StringUtils.parseDate(registrationDate)
    }

    fun isAgeOverTen(): Boolean {
        // Greater-or-equal, so an age of exactly 10 counts as over ten.
        return ProfileUtils.calculateAge(dateOfBirth) >= AGE_TEN
    }

    fun isInfant(): Boolean {
        // Only ages 0 and 1 are below AGE_INFANT.
        return ProfileUtils.calculateAge(dateOfBirth) < AGE_INFANT
    }

    private fun getAddressByType(type: String): Address? {
        for (address in addresses.orEmpty()) {
            // The type match is exact and case-sensitive, unlike getPhoneByType, and the first
            // match wins.
            if (address.type == type) {
                return address
            }
        }
        return null
    }

    fun getAddresses(): List<Address> {
        return addresses.orEmpty()
    }

    fun getBillingAddress(): Address? {
        return getAddressByType("BILLING")
    }

    fun getFullName(): String {
        // listOfNotNull drops missing parts, so a first name of "Ann", no middle name and a last
        // name of "Lee" gives "Ann Lee". A null name gives "".
        return listOfNotNull(name?.firstName?.orNull(), name?.middleName?.orNull(), name?.lastName?.orNull()).joinToString(
                " "
        )
    }

    fun getHomePhone(): Phone? {
        // The home phone is the entry whose type is NIGHT.
        return getPhoneByType("NIGHT")
    }

    /**
     * Browse legal documents
     *
     * @return [List]
     */
    @ActivityTracking
    fun getLegalDocuments(): List<LegalDocument> {
        return legalDocuments.orEmpty()
    }

    fun getMobilePhone(): Phone? {
        return getPhoneByType("MOBILE")
    }

    val shippingAddress: Address?
        get() {
            // Look for SHIPPING
            val shipping = getAddressByType("SHIPPING")
            // Falls back to the billing address, so the result is null only when neither type is
            // present.
            return if (shipping != null) {
                shipping
            } else {
                // Fallback to billing
                getBillingAddress()
            }
        }

    private fun getPhoneByType(type: String): Phone? {
        for (phone in phones.orEmpty()) {
            // Calling equals on the non-null type ignores case, so "mobile" matches "MOBILE", and
            // a phone with a null type never matches.
            if (type.equals(phone.type, ignoreCase = true)) {
                return phone
            }
        }
        return null
    }

    fun getPhones(): List<Phone> {
        return phones.orEmpty()
    }

    fun setPhones(phones: List<Phone>) {
        // Swaps the whole list reference, and later phone lookups read the new list.
        this.phones = phones
    }

    fun getSubscriptions(): List<Subscription> {
        return subscriptions.orEmpty()
    }

    fun getAvatar(): Avatar? {
        // Builds the avatar only while nothing is cached, so later calls return the same
        // avatarObject.
        if (avatarObject == null && _avatar.isPresent) {
            val avatar = _avatar.get()
            val media = avatar.media
            // Pairs each AvatarMedia key with a Media wrapping the matching field of
            // AvatarMediaInfo, for example CHARACTER_CIRCLE with characterCircle.
            val avatarMediaMap = mapOf(
                    Avatar.AvatarMedia.CHARACTER_TRANSPARENT.key to Media(media!!.characterTransparent),
                    Avatar.AvatarMedia.AVATAR_MOBILE_SQUARE.key to Media(media.avatarMobileSquare),
                    Avatar.AvatarMedia.CHARACTER_BANNER_MOBILE.key to Media(media.characterBannerMobile),
                    Avatar.AvatarMedia.CHARACTER_EXTRA_SMALL.key to Media(media.characterExtraSmall),
                    Avatar.AvatarMedia.CHARACTER_CIRCLE.key to Media(media.characterCircle),
                    Avatar.AvatarMedia.AVATAR_POP_CIRCLE.key to Media(media.avatarPopCircle)
            )
            avatarObject = Avatar(avatar.id, avatar.name, avatarMediaMap)
        }
        return avatarObject
    }
}
