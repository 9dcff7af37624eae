/*
 * Copies a CardPaymentMethod's reference, card details and billing address into private holder
 * objects when constructed, turning the expiry month and year strings into ints. Each read of
 * paymentCard then builds a new Card from those holders through Card.CardBuilder and
 * BillingAddress.BillingAddressBuilder. Construction throws if the expiry strings or the billing
 * address are null, or if an expiry string is not numeric.
 */
package com.evtetec.wdpro.service.model.payment

import com.evtetec.wdpro.service.model.BillingAddress
import com.evtetec.wdpro.service.model.Card

class PaymentReferenceResult(cpm: CardPaymentMethod) {

    private val paymentCardDetails = PaymentCard()
    /**
     * Read from cpm once, at construction, alongside the card copy made in init.
     */
    val paymentReference = cpm.paymentReference

    init {
        val card = cpm.card
        val cardAddress = card.billingAddress

        paymentCardDetails.cardholderName = card.cardHolderName
        paymentCardDetails.cardType = card.paymentMethodType
        paymentCardDetails.cardSubType = card.cardType
        paymentCardDetails.maskedCardNumber = card.cardNumberMasked
        // Parsing here and calling toString in paymentCard normalises the value, so "07" is stored
        // as 7 and comes back as "7". A value such as "ab" throws NumberFormatException and the
        // object is never created.
        paymentCardDetails.expirationMonth = Integer.parseInt(card.expirationMonth!!)
        paymentCardDetails.expirationYear = Integer.parseInt(card.expirationYear!!)

        val billingAddress = PaymentBillingAddress()
        billingAddress.run {
            // This `!!` throws if the card has no billing address; the following lines rely on the
            // smart cast it gives.
            line1 = cardAddress!!.addressLine1
            line2 = cardAddress.addressLine2
            stateOrProvince = cardAddress.state
            city = cardAddress.city
            country = cardAddress.country
            postalCode = cardAddress.postalCode
        }

        paymentCardDetails.billingAddress = billingAddress
    }

    /**
     * A new Card is built on every read, so callers do not share one instance. The `!!` on the
     * next lines cannot fail, because init always sets billingAddress.
     */
    val paymentCard: Card
        get() {
            return Card.CardBuilder().apply {
                val billingAddress = paymentCardDetails.billingAddress!!

                val builder = BillingAddress.BillingAddressBuilder().apply {
                    setCountry(billingAddress.country)
                    setCity(billingAddress.city)
                    setStateOrProvince(billingAddress.stateOrProvince)
                    setPostalCode(billingAddress.postalCode)
                    setAddressLine1(billingAddress.line1)
                    setAddressLine2(billingAddress.line2)
                }

                setCardholderName(paymentCardDetails.cardholderName)
                setBillingAddress(BillingAddress(builder))
                setCardNumber(paymentCardDetails.maskedCardNumber)
                setExpirationMonth(paymentCardDetails.expirationMonth.toString())
                setExpirationYear(paymentCardDetails.expirationYear.toString())
                setPaymentMethodType(paymentCardDetails.cardType)
                setCardType(paymentCardDetails.cardSubType)
            }.let {
                Card(it)
            }
        }

    /**
     * Mutable holder that is filled only in init; its Int fields start at 0 and are always
     * replaced there.
     */
    private class PaymentCard {

        var cardholderName: String? = null

        var cardType: String? = null

        var cardSubType: String? = null

        var maskedCardNumber: String? = null

        var expirationMonth: Int = 0

        var expirationYear: Int = 0

        var billingAddress: PaymentBillingAddress? = null
    }

    private class PaymentBillingAddress {

        var line1: String? = null

        var line2: String? = null

        var stateOrProvince: String? = null

        var city: String? = null

        var country: String? = null

        var postalCode: String? = null
    }
}
