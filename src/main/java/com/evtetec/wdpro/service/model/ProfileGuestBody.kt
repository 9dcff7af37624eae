/*
 * Assembles a guest profile update body through a nested builder. The builder takes the etag from
 * an existing Profile and forwards each personal-data setter to a ProfileData builder. It keeps
 * marketing subscriptions and legal assertions itself. build() then copies all of these into a new
 * body whose fields Gson maps to the names profile and marketing. The constructor is private, so
 * only the builder creates instances, and the body exposes just addresses and country code back
 * from its profile data.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.google.common.base.Optional
import java.io.Serializable

class ProfileGuestBody private constructor() : GuestBody, Serializable {

    /**
     * Reads through profileData with !!, so it throws when that field is null.
     */
    val addresses: List<Address>?
        get() = profileData!!.addresses

    val countryCode: String?
        get() = profileData!!.countryCode

    private var etag: String? = null
    /**
     * Holds an Optional only when the builder was given a non-empty list; otherwise it stays null.
     */
    private var legalAssertions: Optional<List<String>>? = null

    @SerializedName("profile")
    private var profileData: ProfileData? = null

    @SerializedName("marketing")
    private var subscriptions: Optional<List<Subscription>>? = null

    class ProfileGuestBodyBuilder(profile: Profile) {

        /**
         * Read once when the builder is created, so a Profile whose etag is null makes the
         * constructor throw.
         */
        private val etag: String = profile.etag!!
        private val profileDataBuilder: ProfileData.ProfileDataBuilder = ProfileData.ProfileDataBuilder()
        private var subscriptions: Optional<List<Subscription>>? = null
        private var legalAssertions: Optional<List<String>>? = null

        /**
         * Each call creates a new body and a new ProfileData from the shared data builder. The
         * subscription and assertion Optionals are the same references in every body built from
         * this builder.
         */
        fun build(): ProfileGuestBody {
            val profileGuestBody = ProfileGuestBody()
            profileGuestBody.etag = this.etag
            profileGuestBody.profileData = profileDataBuilder.build()
            profileGuestBody.subscriptions = subscriptions
            profileGuestBody.legalAssertions = legalAssertions

            return profileGuestBody
        }

        fun setAddresses(addresses: List<Address>?): ProfileGuestBodyBuilder {
            profileDataBuilder.setAddresses(addresses)
            return this
        }

        fun setCountryCode(countryCode: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setCountryCode(countryCode)
            return this
        }

        fun setDateOfBirth(dateOfBirth: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setDateOfBirth(dateOfBirth)
            return this
        }

        fun setEmail(email: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setEmail(email)
            return this
        }

        fun setFirstName(firstName: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setFirstName(firstName)
            return this
        }

        fun setGender(gender: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setGender(gender)
            return this
        }

        fun setLanguagePreference(languagePreference: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setLanguagePreference(languagePreference)
            return this
        }

        fun setLastName(lastName: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setLastName(lastName)
            return this
        }

        /**
         * An empty list is ignored, so it neither sets nor clears the field: calling with ["a"]
         * and then with [] keeps ["a"].
         */
        fun setLegalAssertions(legalAssertions: List<String>): ProfileGuestBodyBuilder {
            if (legalAssertions.isNotEmpty()) {
                this.legalAssertions = Optional.fromNullable(legalAssertions)
            }
            return this
        }

        fun setMiddleName(middleName: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setMiddleName(middleName)
            return this
        }

        fun setPhones(phones: List<Phone>?): ProfileGuestBodyBuilder {
            profileDataBuilder.setPhones(phones)
            return this
        }

        /**
         * Follows the same rule as legal assertions: an empty list leaves any earlier value in
         * place, and a non-empty one is wrapped in a present Optional.
         */
        fun setSubscriptions(subscriptions: List<Subscription>): ProfileGuestBodyBuilder {
            if (subscriptions.isNotEmpty()) {
                this.subscriptions = Optional.fromNullable(subscriptions)
            }
            return this
        }

        fun setSuffix(suffix: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setSuffix(suffix)
            return this
        }

        fun setTitle(title: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setTitle(title)
            return this
        }

        fun setUsername(username: String?): ProfileGuestBodyBuilder {
            profileDataBuilder.setUsername(username)
            return this
        }
    }
}
