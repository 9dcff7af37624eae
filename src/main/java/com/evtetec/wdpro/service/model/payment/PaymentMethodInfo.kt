/*
 * Turns a Card and its payment reference values into the payment-method section of a charge
 * account request, and can rebuild a Card from that section. The private CardTo captures the
 * holder, expiry, CVV, masked number, billing address and brand. It repeats the reference values
 * and expiry in a nested CardAuthorizationInfo. The init block derives paymentMethodName from the
 * card type, and the card getter reassembles a new Card from CardTo, that name and the payment
 * method type.
 */
package com.evtetec.wdpro.service.model.payment

import com.evtetec.wdpro.service.model.BillingAddress
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.util.CreditCardUtils

/**
 * The payment method information inside a charge account request 
 */
class PaymentMethodInfo(
    card: Card, paymentRefNumberKey: String?,
    paymentRefNumber: String?, maskedCardNumber: String?
) {

    /**
     * The CardTo object within ChargeAccountPaymentMethodInfo
     */
    private inner class CardTo(
        card: Card, retrievalReferenceNumberKey: String?,
        retrievalReferenceNumber: String?, maskedCardNumber: String?
    ) {
        /**
         * Holds the masked number passed in, not the card's own number, so a Card rebuilt by the
         * getter carries the masked value.
         */
        var creditCardNumber: String?
        var name: String
        var expirationYear: String
        var expirationMonth: String
        var cvvNumber: String
        var address: Address
        var brandName: String
        var retrievalReferenceNumberKey: String?
        var retrievalReferenceNumber: String?

        var cardStatus: String = "Valid"

        /**
         * The address inside CardTo
         */
        inner class Address(billingAddress: BillingAddress?) {
            /**
             * A null billing address leaves every address field null.
             */
            var state: String? = billingAddress?.state
            var addressLineOne: String? = billingAddress?.addressLine1
            var addressLineTwo: String? = billingAddress?.addressLine2
            var city: String? = billingAddress?.city
            var country: String? = billingAddress?.country
            var postalCode: String? = billingAddress?.postalCode
        }

        /**
         * The Card Authorization inside CardTo
         */
        inner class CardAuthorizationInfo(
            var retrievalReferenceNumber: String?,
            var retrievalReferenceNumberKey: String?,
            var expirationYear: String,
            var expirationMonth: String
        )

        var cardAuthorizationInfo: CardAuthorizationInfo

        init {
            this.retrievalReferenceNumberKey = retrievalReferenceNumberKey
            this.retrievalReferenceNumber = retrievalReferenceNumber
            this.address = Address(card.billingAddress)
            // Converts a four-digit year to two digits, so "2027" becomes 27. A null year throws,
            // and a non-numeric one throws NumberFormatException.
            this.expirationYear = "${card.expirationYear!!.toInt() - 2000}"
            // The month, CVV and holder name are required; each non-null assertion throws if the
            // card lacks that value.
            this.expirationMonth = card.expirationMonth!!
            this.cvvNumber = card.cvv2!!
            this.name = card.cardHolderName!!
            this.creditCardNumber = maskedCardNumber
            // A missing brand falls back to the GENERIC brand's value.
            this.brandName = if (card.brandName == null)
                CreditCardUtils.BrandName.GENERIC.value else card.brandName!!.value
            // Copies the reference values and the already converted two-digit year, so it must run
            // after those assignments.
            this.cardAuthorizationInfo = CardAuthorizationInfo(
                this.retrievalReferenceNumber,
                this.retrievalReferenceNumberKey,
                this.expirationYear,
                this.expirationMonth
            )
        }
    }

    /**
     * Stays null when the card type is null, or when a two-character type has no matching short
     * name.
     */
    var paymentMethodName: String? = null

    private val paymentMethodTypeName: String? = card.paymentMethodType

    private val cardTO: CardTo = CardTo(
        card,
        paymentRefNumberKey,
        paymentRefNumber,
        maskedCardNumber
    )

    private val active: String = "true"

    init {
        val type = card.cardType

        if (type != null) {
            // A two-character type is treated as a short name and replaced by the name of the
            // matching CreditCardType constant; any other type is kept as given.
            if (type.length == 2) {
                val creditCardType =
                    CreditCardUtils.CreditCardType.getFromShortName(type)
                if (creditCardType != null) {
                    paymentMethodName = creditCardType.name
                }
            } else if (type == CreditCardUtils.CreditCardType.JCB.shortName) {
                paymentMethodName = type
            } else {
                paymentMethodName = type
            }
        }
    }

    /**
     * Builds a new Card on each read from the stored fields. It therefore carries the two-digit
     * year, the masked number and the derived paymentMethodName rather than the original card's
     * values, and the retrieval references and brand are not carried over.
     */
    val card: Card
        get() {
            val addressBuilder =
                BillingAddress.BillingAddressBuilder()
            addressBuilder.setCountry(cardTO.address.country)
            addressBuilder.setCity(cardTO.address.city)
            addressBuilder.setStateOrProvince(cardTO.address.state)
            addressBuilder.setPostalCode(cardTO.address.postalCode)
            addressBuilder.setAddressLine1(cardTO.address.addressLineOne)
            addressBuilder.setAddressLine2(cardTO.address.addressLineTwo)
            val address = BillingAddress(addressBuilder)

            val cardBuilder = Card.CardBuilder()
            cardBuilder.setCardholderName(cardTO.name)
            cardBuilder.setBillingAddress(address)
            cardBuilder.setCvv2(cardTO.cvvNumber)
            cardBuilder.setCardNumber(cardTO.creditCardNumber)
            cardBuilder.setExpirationMonth(cardTO.expirationMonth)
            cardBuilder.setExpirationYear(cardTO.expirationYear)
            cardBuilder.setPaymentMethodType(paymentMethodTypeName)
            cardBuilder.setCardType(paymentMethodName)
            return Card(cardBuilder)
        }

}
