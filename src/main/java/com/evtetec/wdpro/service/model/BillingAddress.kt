/*
 * Holds a postal billing address with six string fields. Every setter is private, so values are
 * set only through the constructors or the nested builder. BillingAddressBuilder collects values
 * through chained setters, and build() passes the builder to the builder constructor, which copies
 * each field. equals and hashCode use the same six fields, so equal addresses also share a hash
 * code. toString lists all six fields.
 */
package com.evtetec.wdpro.service.model

import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import app.tracking.ActivityTracking
import java.io.Serializable

class BillingAddress : Serializable {
    var country: String? = null
        private set

    // Stored under the field name line1, exposed as addressLine1.
    private var line1: String? = null
    /**
     * Reads and writes go straight to line1, so constructors and the builder path, which assign
     * line1 directly, always agree with this property.
     */
    var addressLine1: String?
        get() = line1
        private set(value) {
            line1 = value
        }
    var addressLine2: String? = null
        private set
    var city: String? = null
        private set
    var postalCode: String? = null
        private set

    // Stored under the field name stateOrProvince, exposed as state.
    private var stateOrProvince: String? = null
    var state: String?
        get() = stateOrProvince
        private set(value) {
            stateOrProvince = value
        }

    /**
     * Leaves every field null, and equals treats two such empty addresses as equal.
     */
    constructor()

    @ActivityTracking
    constructor(country: String?, line1: String?, addressLine2: String?, city: String?, postalCode: String?, stateOrProvince: String?) {
        this.country = country
        this.line1 = line1
        this.addressLine2 = addressLine2
        this.city = city
        this.postalCode = postalCode
        this.stateOrProvince = stateOrProvince
    }

    /**
     * Copies the builder's values as they are now; later setter calls on the same builder do not
     * affect this instance.
     */
    constructor(builder: BillingAddressBuilder) {
        country = builder.country
        line1 = builder.line1
        addressLine2 = builder.addressLine2
        city = builder.city
        postalCode = builder.postalCode
        stateOrProvince = builder.stateOrProvince
    }

    private fun isAddressLinesAndCitySame(other: BillingAddress): Boolean {
        return addressLine1 == other.addressLine1 && addressLine2 == other.addressLine2 && city == other.city
    }

    private fun isRegionAndCountrySame(other: BillingAddress): Boolean {
        return country == other.country && postalCode == other.postalCode && state == other.state
    }

    /**
     * Requires the exact same runtime class, then all six fields must match across the two
     * helpers. A null field matches only null, so a null city differs from an empty one.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        } else if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val address = obj as BillingAddress
        return if (isAddressLinesAndCitySame(address) && isRegionAndCountrySame(address)) {
            true
        } else false
    }

    override fun hashCode(): Int {
        return Objects.hashCode(country, addressLine1, addressLine2, city, postalCode, state)
    }

    /**
     * The labels line1 and stateOrProvince are the backing field names, not the property names
     * addressLine1 and state.
     */
    override fun toString(): String {
        return MoreObjects.toStringHelper(this)
                .add("country", country)
                .add("line1", addressLine1)
                .add("addressLine2", addressLine2)
                .add("city", city)
                .add("postalCode", postalCode)
                .add("stateOrProvince", state)
                .toString()
    }

    /**
     * Fields are internal so the BillingAddress builder constructor can read them. setAddressLine1
     * fills line1, the name of the backing field it is later copied into.
     */
    class BillingAddressBuilder() {
        internal var addressLine2: String? = null

        internal var city: String? = null

        internal var country: String? = null

        internal var line1: String? = null

        internal var postalCode: String? = null

        internal var stateOrProvince: String? = null
        fun setCountry(country: String?): BillingAddressBuilder {
            this.country = country
            return this
        }

        fun setAddressLine1(addressLine1: String?): BillingAddressBuilder {
            line1 = addressLine1
            return this
        }

        fun setAddressLine2(addressLine2: String?): BillingAddressBuilder {
            this.addressLine2 = addressLine2
            return this
        }

        fun setCity(city: String?): BillingAddressBuilder {
            this.city = city
            return this
        }

        fun setPostalCode(postalCode: String?): BillingAddressBuilder {
            this.postalCode = postalCode
            return this
        }

        fun setStateOrProvince(stateOrProvince: String?): BillingAddressBuilder {
            this.stateOrProvince = stateOrProvince
            return this
        }

        fun build(): BillingAddress {
            return BillingAddress(this)
        }
    }
}
