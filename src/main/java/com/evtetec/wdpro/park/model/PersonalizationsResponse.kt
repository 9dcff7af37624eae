/*
 * Response holding nullable lists of offers and errors; it and both nested types implement
 * Serializable with fixed serialVersionUID values, keeping serialized forms compatible while those
 * constants stay unchanged.
 */
package com.evtetec.wdpro.park.model

import java.io.Serializable

data class PersonalizationsResponse(
    val offers: List<LobOffer>?,
    val errors: List<Error>?) : Serializable {
    data class LobOffer(val offerId: String, val id: String) : Serializable{
        companion object {
            private const val serialVersionUID = 6745057035102673L
        }
    }

    data class Error(val field: String?, val message: String?) : Serializable {
        companion object {
            private const val serialVersionUID = 2445126437952950L
        }
    }

    companion object {
        private const val serialVersionUID = 8540244892432092L
    }
}
