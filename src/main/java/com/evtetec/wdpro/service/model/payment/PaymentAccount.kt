/*
 * Represents a charge account that, when built from ChargeAccountDetails, turns the first
 * payment-method entry into one CardPaymentMethod. The card is assembled from the card data and
 * expiry, wrapped with the method id and retrieval reference, and kept in a private ChargeMethod
 * holder. getChargeMethods reads it back as a list.
 */
package com.evtetec.wdpro.service.model.payment

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.service.model.Card
import app.tracking.ActivityTracking
import java.io.Serializable

@ActivityTracking
class PaymentAccount : Serializable {

    var chargeAccountId: String? = null
        private set

    /**
     * Serialized under the name pinNumber.
     */
    @SerializedName("pinNumber")
    var isPinSet: Boolean = false
        private set

    private var chargeMethods: ChargeMethod? = null

    constructor()

    constructor(accountDetails: ChargeAccountDetails) {
        val paymentMethodInfo = accountDetails.paymentmethodInfo
        // Entries after the first are ignored, and a null or empty list leaves chargeMethods null.
        if (paymentMethodInfo != null && paymentMethodInfo.isNotEmpty()) {
            val paymentMethod = paymentMethodInfo[0]
            val cardTo = paymentMethod.cardTO
            // Throws if cardTO or its authorization info is null.
            val card = Card(
                    cardTo!!.name,
                    null,
                    null,
                    cardTo.creditCardNumber,
                    cardTo.cardAuthorizationInfo!!.expirationMonth.toString(),
                    cardTo.cardAuthorizationInfo!!.expirationYear.toString(),
                    paymentMethod.paymentMethodtypeName,
                    paymentMethod.paymentMethodName
            )
            // The key is passed before the number to match the constructor's order; a null value
            // in either throws.
            val cardPaymentMethod = CardPaymentMethod(card,
                    paymentMethod.paymentMethodId.toString(),
                    cardTo.cardAuthorizationInfo!!.retrievalReferenceNumberKey!!,
                    cardTo.cardAuthorizationInfo!!.retrievalReferenceNumber!!)
            chargeMethods = ChargeMethod().apply { cards = listOf(cardPaymentMethod) }
        }
    }

    /**
     * Gives an empty list when no charge method was built.
     */
    @ActivityTracking
    fun getChargeMethods(): List<CardPaymentMethod> {
        return chargeMethods?.cards ?: emptyList()
    }

    private inner class ChargeMethod : Serializable {
        var cards: List<CardPaymentMethod>? = null
    }
}
