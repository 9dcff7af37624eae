/*
 * Represents one pass with entitlement, serial and band identifiers, and supplies a comparator
 * that orders passes by mepSerialNo.
 */
package com.evtetec.wdpro.service.model

import java.io.Serializable

class CastGuestPass : Serializable {

    var entitlementId: String? = null

    var mepSerialNo: String? = null

    var xbandId: String? = null

    companion object {
        /**
         * Each access creates a new comparator. Null serials sort first and two nulls count as
         * equal. Other serials compare as plain strings, so 10 sorts before 9.
         */
        @JvmStatic
        val castGuestPassComparator: Comparator<CastGuestPass>
            get() = Comparator { cgp1, cgp2 ->
                val sn1 = cgp1.mepSerialNo
                val sn2 = cgp2.mepSerialNo
                when {
                    sn1 == sn2 -> 0
                    sn1 === null -> -1
                    sn2 === null -> 1
                    else -> sn1.compareTo(sn2)
                }
            }
    }
}
