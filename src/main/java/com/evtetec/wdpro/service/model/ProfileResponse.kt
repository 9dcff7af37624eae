/*
 * Holds a deserialized profile response and exposes its fields as read-only properties. These
 * reach into a private DataResponse that carries the profile, the marketing subscriptions and the
 * etag. Each getter re-reads that nested data on every call and returns null when the data or its
 * profile is missing. toUserBaseProfile turns the identity fields into a UserBaseProfile.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError
import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile
import java.io.Serializable

class ProfileResponse : Serializable {
    val countryCode: String?
        get() {
            return data?.profile?.countryCode
        }
    val etag: String?
        get() {
            return data?.etag
        }

    val userName: String?
        get() {
            return data?.profile?.username
        }

    var error: ServiceError? = null
        private set

    val characterVal: String?
        get() {
            return data?.profile?.characterVal
        }

    val gender: String?
        get() {
            return data?.profile?.gender
        }


    val loginType: ProfileData.LoginType?
        get() {
            return data?.profile?.loginType
        }


    val status: String?
        get() {
            return data?.profile?.status
        }

    val registrationDate: String?
        get() {
            return data?.profile?.registrationDate
        }

    val addresses: List<Address>?
        get() {
            return data?.profile?.addresses
        }

    val swid: String?
        get() {
            return data?.profile?.swid
        }
    val communicationPreference: String?
        get() {
            return data?.profile?.communicationPreference
        }


    val languagePreference: String?
        get() {
            return data?.profile?.languagePreference
        }


    val phones: List<Phone>?
        get() {
            return data?.profile?.phones
        }

    val email: String?
        get() {
            return data?.profile?.email
        }

    val subscriptions: List<Subscription>?
        get() {
            return data?.subscriptions
        }

    /**
     * Always returns a new PersonName, even when no profile is present, in which case every part
     * passed in is null.
     */
    val name: PersonName
        get() {
            return PersonName(
                    data?.profile?.title,
                    data?.profile?.firstName,
                    data?.profile?.middleName,
                    data?.profile?.lastName,
                    data?.profile?.suffix
            )
        }

    val ageBand: AgeBand?
        get() {
            // Null when there is no profile; otherwise the profile's raw ageBand value is
            // converted by AgeBand.getValueOf.
            return data?.profile?.let { AgeBand.getValueOf(it.ageBand) }
        }

    val dateOfBirth: String?
        get() {
            return data?.profile?.dateOfBirth
        }

    private var data: DataResponse? = null

    /**
     * Reads name once per name part, which builds five PersonName objects. adult is true only when
     * ageBand equals ADULT, so a missing profile gives false.
     */
    fun toUserBaseProfile(): UserBaseProfile {
        return UserBaseProfile.Builder()
                .swid(swid)
                .title(name.title.orNull())
                .firstName(name.firstName.orNull())
                .middleName(name.middleName.orNull())
                .lastName(name.lastName.orNull())
                .suffix(name.suffix.orNull())
                .adult(AgeBand.ADULT == ageBand)
                .build()
    }

    /**
     * The marketing key fills subscriptions, while profile and etag map by their field names.
     */
    private inner class DataResponse : Serializable {
        var profile: ProfileData? = null
            private set

        @SerializedName("marketing")
        var subscriptions: List<Subscription>? = null
            private set

        var etag: String? = null
            private set
    }
}
