/*
 * Holds one postal address, read from JSON by Gson field names or built in code through the nested
 * builder, which feeds the nine-argument constructor. That constructor turns an empty state,
 * second line or third line into null. Two addresses are equal when their lines, city, region,
 * postal code, country and type match. The id and last-modified date are left out of equality and
 * hashing. Values change only by building a new instance, for example from a builder that copies
 * an existing address.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.google.common.base.Objects
import app.tracking.ActivityTracking
import java.io.Serializable
import java.util.Date

class Address : Serializable {
    @SerializedName("addressGuid")
    var id: String? = null
        private set
    var postalCode: String? = null
        private set
    @SerializedName("stateProvince")
    var stateOrProvince: String? = null
        private set
    var line1: String? = null
        private set
    var line2: String? = null
        private set
    var line3: String? = null
        private set
    var type: String? = null
        private set
    var country: String? = null
        private set
    var city: String? = null
        private set
    /**
     * Set only by the builder constructor; the nine-argument constructor leaves it null.
     */
    var dateLastModified: Date? = null
        private set

    /**
     * Leaves every field null, for a deserializer such as Gson to fill field by field.
     */
    constructor()

    @ActivityTracking
    constructor(addressId: String?, postalCode: String?, stateOrProvince: String?, line1: String?, line2: String?, line3: String?, type: String?, country: String?, city: String?) {
        id = addressId
        this.postalCode = postalCode
        // Null and empty both leave the field null, so passing "" for the state, line2 or line3
        // yields null, while postal code, city and the rest keep an empty string as given.
        if (!stateOrProvince.isNullOrEmpty()) {
            this.stateOrProvince = stateOrProvince
        }
        this.line1 = line1
        if (!line2.isNullOrEmpty()) {
            this.line2 = line2
        }
        if (!line3.isNullOrEmpty()) {
            this.line3 = line3
        }
        this.type = type
        this.country = country
        this.city = city
    }

    /**
     * Delegates to the nine-argument constructor, so its empty-to-null rules apply, then copies
     * the date, which that constructor does not take.
     */
    constructor(builder: AddressBuilder) : this(builder.addressId, builder.postalCode, builder.stateOrProvince, builder.line1, builder.line2, builder.line3, builder.type, builder.country, builder.city) {
        dateLastModified = builder.dateLastModified
    }

    /**
     * Compares postal code, state, the three lines, country and city with plain equality; type, id
     * and date are ignored, and a null argument gives false. So an address built with an empty
     * type can still match one typed BILLING.
     */
    fun compareOnlyFields(otherAddress: Address?): Boolean =
            otherAddress?.let { this.postalCode == otherAddress.postalCode
                    && this.stateOrProvince == otherAddress.stateOrProvince
                    && this.line1 == otherAddress.line1
                    && this.line2 == otherAddress.line2
                    && this.line3 == otherAddress.line3
                    && this.country == otherAddress.country
                    && this.city == otherAddress.city
            } ?: false


    /**
     * Any non-Address argument falls back to the inherited identity check, which can only give
     * false here.
     */
    override fun equals(other: Any?): Boolean =
            when(other){
                is Address -> compareOnlyFields(other) && this.type == other.type
                else -> super.equals(other)
            }


    override fun hashCode(): Int {
        // Hashes the same fields equals compares, so equal addresses share a hash.
        return Objects.hashCode(postalCode, stateOrProvince, type, line1, line2, line3, type, country, city)
    }

    class AddressBuilder {
        internal var addressId: String? = null
        internal var postalCode: String? = null
        internal var stateOrProvince: String? = null
        internal var line1: String? = null
        internal var line2: String? = null
        internal var line3: String? = null
        internal var country: String? = null
        internal var city: String? = null
        internal var type: String? = null
        internal var dateLastModified: Date? = null

        constructor()
        /**
         * Copies every field of an existing address, including id and date, so a single setter
         * call followed by build yields a changed copy.
         */
        constructor(address: Address) {
            this.addressId = address.id
            this.postalCode = address.postalCode
            this.stateOrProvince = address.stateOrProvince
            this.line1 = address.line1
            this.line2 = address.line2
            this.line3 = address.line3
            this.country = address.country
            this.city = address.city
            this.type = address.type
            this.dateLastModified = address.dateLastModified
        }

        /**
         * Each setter returns the builder itself so calls can be chained before build.
         */
        fun setAddressId(addressId: String?): AddressBuilder {
            this.addressId = addressId
            return this
        }

        fun setPostalCode(postalCode: String?): AddressBuilder {
            this.postalCode = postalCode
            return this
        }

        fun setStateOrProvince(stateOrProvince: String?): AddressBuilder {
            this.stateOrProvince = stateOrProvince
            return this
        }

        fun setLine1(line1: String?): AddressBuilder {
            this.line1 = line1
            return this
        }

        fun setLine2(line2: String?): AddressBuilder {
            this.line2 = line2
            return this
        }

        fun setLine3(line3: String?): AddressBuilder {
            this.line3 = line3
            return this
        }

        fun setCountry(country: String?): AddressBuilder {
            this.country = country
            return this
        }

        fun setCity(city: String?): AddressBuilder {
            this.city = city
            return this
        }

        fun setType(type: String?): AddressBuilder {
            this.type = type
            return this
        }

        fun setDateLastModified(dateLastModified: Date?): AddressBuilder {
            this.dateLastModified = dateLastModified
            return this
        }

        fun build(): Address {
            return Address(this)
        }
    }

    companion object {
        const val BILLING_TYPE = "BILLING"
        const val SHIPPING_TYPE = "SHIPPING"
    }


}
