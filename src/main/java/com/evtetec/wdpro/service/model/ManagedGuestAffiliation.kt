/*
 * Pairs a managed guest's profile with that guest's affiliation list. Every field has a private
 * setter, so the values are filled in by deserialization, and the affiliations getter replaces a
 * null list with an empty one.
 */
package com.evtetec.wdpro.service.model

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.service.model.Affiliations.Affiliation

class ManagedGuestAffiliation {

    var affiliations: List<Affiliation>? = null
        get() = field ?: emptyList()
        private set

    var profile: ManagedGuestProfile? = null
        private set

    class ManagedGuestProfile {
        var guid: String? = null
            private set
        var xid: String? = null
            private set
        var status: String? = null
            private set
        var avatarId: String? = null
            private set
        var age: Int? = null
            private set
        var fullName: String? = null
            private set
        /**
         * Read from the JSON field "name". It holds the name split into parts, beside the single
         * fullName string.
         */
        @SerializedName("name")
        var managedGuestProfileName: ManagedGuestProfileName? = null
            private set
    }

    /**
     * Each part can be null on its own, independent of the others.
     */
    class ManagedGuestProfileName {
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
    }
}
