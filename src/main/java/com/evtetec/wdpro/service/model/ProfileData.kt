/*
 * Carries profile fields as a serializable payload. Public getters sit beside private setters, so
 * only code inside the class, such as its nested builder, assigns values directly; Gson can still
 * fill fields by reflection. SerializedName maps the JSON names "prefix" to title and "region" to
 * countryCode. The builder copies only the fields it has into build(), so ageBand, characterVal,
 * communicationPreference, registrationDate, emailVerified, status and swid stay null on built
 * objects.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProfileData : Serializable {
    var addresses: List<Address>? = null
        private set

    var ageBand: String? = null
        private set

    var characterVal: String? = null
        private set

    var communicationPreference: String? = null
        private set

    /**
     * Read from and written to JSON under "prefix".
     */
    @SerializedName("prefix")
    var title: String? = null
        private set

    var firstName: String? = null
        private set

    var middleName: String? = null
        private set

    var lastName: String? = null
        private set

    var suffix: String? = null
        private set

    var registrationDate: String? = null
        private set

    /**
     * Read from and written to JSON under "region".
     */
    @SerializedName("region")
    var countryCode: String? = null
        private set

    var dateOfBirth: String? = null
        private set

    var email: String? = null
        private set

    /**
     * A String here, while Profile holds emailVerified as a Boolean.
     */
    var emailVerified: String? = null
        private set

    var gender: String? = null
        private set

    var languagePreference: String? = null
        private set

    var phones: List<Phone>? = null
        private set

    var loginType: LoginType? = null
        private set

    var status: String? = null
        private set

    var swid: String? = null
        private set

    var username: String? = null
        private set

    /**
     * Also the type of Profile.loginType.
     */
    enum class LoginType {
        MOBILE, EMAIL
    }

    class ProfileDataBuilder {
        private var username: String? = null
        private var dateOfBirth: String? = null
        private var gender: String? = null
        private var email: String? = null
        private var countryCode: String? = null
        private var languagePreference: String? = null
        private var addresses: List<Address>? = null

        private var phones: List<Phone>? = null

        private var loginType: LoginType? = null
        private var title: String? = null
        private var suffix: String? = null
        private var firstName: String? = null
        private var middleName: String? = null
        private var lastName: String? = null

        /**
         * A null or empty list leaves any earlier value in place, so it cannot clear addresses set
         * before.
         */
        fun setAddresses(addresses: List<Address>?): ProfileDataBuilder {
            if (addresses != null && addresses.isNotEmpty()) {
                this.addresses = addresses
            }
            return this
        }

        fun setCountryCode(countryCode: String?): ProfileDataBuilder {
            this.countryCode = countryCode
            return this
        }

        fun setDateOfBirth(dateOfBirth: String?): ProfileDataBuilder {
            this.dateOfBirth = dateOfBirth
            return this
        }

        fun setEmail(email: String?): ProfileDataBuilder {
            this.email = email
            return this
        }

        fun setFirstName(firstName: String?): ProfileDataBuilder {
            this.firstName = firstName
            return this
        }

        fun setGender(gender: String?): ProfileDataBuilder {
            this.gender = gender
            return this
        }

        fun setLanguagePreference(languagePreference: String?): ProfileDataBuilder {
            this.languagePreference = languagePreference
            return this
        }

        fun setLastName(lastName: String?): ProfileDataBuilder {
            this.lastName = lastName
            return this
        }

        fun setLoginType(loginType: LoginType?): ProfileDataBuilder {
            // A null login type is ignored and keeps any earlier value.
            loginType?.let { this.loginType = it }
            return this
        }

        fun setMiddleName(middleName: String?): ProfileDataBuilder {
            this.middleName = middleName
            return this
        }

        fun setPhones(phones: List<Phone>?): ProfileDataBuilder {
            if (phones == null || phones.isEmpty()) {
                return this
            }
            // For each phone: a non-empty number keeps it as is. An empty or null number with a
            // non-empty id becomes Phone(id, null, null, null). Both empty drops it. So phones
            // with numbers "555", "" (id "2") and null (id "") give the first phone plus an
            // id-only phone "2".
            val phoneList = phones.mapNotNull { phone ->
                if (phone.number.isNullOrEmpty()) {
                    if (phone.id.isNotEmpty()) Phone(phone.id, null, null, null) else null
                } else {
                    phone
                }
            }
            // If every phone was dropped, the earlier list stays.
            if (phoneList.isNotEmpty()) {
                this.phones = phoneList
            }
            return this
        }

        fun setSuffix(suffix: String?): ProfileDataBuilder {
            this.suffix = suffix
            return this
        }

        fun setTitle(title: String?): ProfileDataBuilder {
            this.title = title
            return this
        }

        fun setUsername(username: String?): ProfileDataBuilder {
            this.username = username
            return this
        }

        /**
         * Each call creates a new ProfileData from the current builder values.
         */
        fun build(): ProfileData {
            // The qualified this is needed because the names match. Unqualified, they would refer
            // to ProfileData's own properties, whose private setters the nested builder may call.
            return ProfileData().apply {
                username = this@ProfileDataBuilder.username
                dateOfBirth = this@ProfileDataBuilder.dateOfBirth
                gender = this@ProfileDataBuilder.gender
                email = this@ProfileDataBuilder.email
                countryCode = this@ProfileDataBuilder.countryCode
                languagePreference = this@ProfileDataBuilder.languagePreference
                title = this@ProfileDataBuilder.title
                firstName = this@ProfileDataBuilder.firstName
                middleName = this@ProfileDataBuilder.middleName
                lastName = this@ProfileDataBuilder.lastName
                suffix = this@ProfileDataBuilder.suffix
                addresses = this@ProfileDataBuilder.addresses
                phones = this@ProfileDataBuilder.phones
                loginType = this@ProfileDataBuilder.loginType
            }
        }
    }
}
