/*
 * Holds a friends-and-family person profile that is read-only once built. Its values come from a
 * chained Builder, which extends PersonName.Builder so that the name fields set on the same
 * builder reach the PersonName superclass. Each Builder setter stores its argument and returns the
 * builder. The constructor copies the builder's fields into vals, so later setter calls on that
 * builder do not change a profile that already exists.
 */
package com.evtetec.wdpro.service.model.fnf

import com.evtetec.wdpro.service.model.Gender
import com.evtetec.wdpro.service.model.GuestIdentifier
import com.evtetec.wdpro.service.model.GuestType

import java.io.Serializable

class FnFProfile(builder: Builder) : PersonName(builder), Serializable {
    val gender: Gender? = builder.gender
    val age: String? = builder.age
    val dateOfBirth: String? = builder.dateOfBirth
    val guestType: GuestType? = builder.guestType
    /**
     * The getter never returns null and falls back to emptyList() when no list was
     * set.
     */
    val guestIdentifiers: List<GuestIdentifier>? = builder.guestIdentifiers
        get() = field ?: emptyList()

    /**
     * Setters here return this Builder type, so they can be chained before FnFProfile(builder) is
     * called.
     */
    class Builder : PersonName.Builder() {
        // These fields are internal so the FnFProfile constructor can read them without exposing
        // getters on the builder.
        internal var gender: Gender? = null
        internal var age: String? = null
        internal var dateOfBirth: String? = null
        internal var guestIdentifiers: List<GuestIdentifier>? = null
        internal var guestType: GuestType? = null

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

        // The list reference itself is stored, not a copy of it.
        fun setGuestIdentifiers(guestIdentifiers: List<GuestIdentifier>?): Builder {
            this.guestIdentifiers = guestIdentifiers
            return this
        }

        fun setGuestType(guestType: GuestType?): Builder {
            this.guestType = guestType
            return this
        }
    }


}
