/*
 * Copies a Card into flat serializable fields at construction and rebuilds a Card from them each
 * time the card property is read, alongside the payment method id and a retrieval reference pair.
 * The init block runs fromCard, which fills the fields, including an Address snapshot of the
 * billing address. The card getter feeds the same fields to Card.builder and converts the address
 * back through toBillingAddress. paymentReference pairs the stored reference number and key.
 */
package com.evtetec.wdpro.service.model.payment

import com.evtetec.wdpro.service.model.BillingAddress
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.util.CreditCardUtils
import app.tracking.ActivityTracking
import java.io.Serializable

@ActivityTracking
class CardPaymentMethod(card: Card, val paymentMethodId: String, private val retrievalReferenceKey: String?,
                        private val retrievalReferenceNumber: String?) : Serializable {
    /**
     * fromCard always sets this to a non-null Address, even when the card has no billing address,
     * which is what lets the card getter dereference it with !!.
     */
    private var address: Address? = null
    private var creditCardNumber: String? = null
    private var cvv2: String? = null
    private var expirationMonth: String? = null
    private var expirationYear: String? = null
    private var name: String? = null
    private var paymentMethod: String? = null
    private var paymentMethodType: String? = null
    var active: String? = null
        private set
    var cardStatus: String? = null
        private set
    var brandName: CreditCardUtils.BrandName? = null
        private set

    /**
     * Builds a fresh Card on each read from the values copied in fromCard.
     */
    val card: Card
        get() {
            val builder = Card.builder()
            builder.setCardholderName(name)
            builder.setBillingAddress(address!!.toBillingAddress())
            builder.setCvv2(cvv2)
            builder.setCardNumber(creditCardNumber)
            builder.setExpirationMonth(expirationMonth)
            builder.setExpirationYear(expirationYear)
            builder.setPaymentMethodType(paymentMethodType)
            builder.setCardType(paymentMethod)
            builder.setBrandName(brandName)
            return builder.build()
        }

    /**
     * Creates a new PaymentReference on each read, with the number as id and the key as key;
     * either may be null.
     */
    val paymentReference: PaymentReference
        get() = PaymentReference(retrievalReferenceNumber, retrievalReferenceKey)

    /**
     * Runs after the property initializers above, so the values written by fromCard are not reset
     * to null afterwards.
     */
    init {
        fromCard(card)
    }

    private fun fromCard(card: Card) {
        paymentMethodType = card.paymentMethodType
        name = card.cardHolderName
        // The masked number is stored, so a Card rebuilt by the card getter carries the masked
        // value as its card number.
        creditCardNumber = card.cardNumberMasked
        expirationYear = card.expirationYear
        expirationMonth = card.expirationMonth
        // A null billing address still yields an Address, with all six fields left null.
        address = Address().fromBillingAddress(card.billingAddress)
        paymentMethod = card.cardType
        cvv2 = card.cvv2
        brandName = card.brandName
    }

    /**
     * Serializable copy of the billing address, so the whole object can be serialized and still be
     * turned back into a BillingAddress.
     */
    private class Address : Serializable {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var country: String? = null
        var postalCode: String? = null
        var state: String? = null

        /**
         * Fills the fields only when the input is non-null and returns this same object, which
         * makes the chained call in fromCard work.
         */
        @ActivityTracking
        fun fromBillingAddress(billingAddress: BillingAddress?): Address {
            if (billingAddress != null) {
                this.state = billingAddress.state
                this.postalCode = billingAddress.postalCode
                this.addressLine1 = billingAddress.addressLine1
                this.addressLine2 = billingAddress.addressLine2
                this.country = billingAddress.country
                this.city = billingAddress.city
            }
            return this
        }

        /**
         * Makes a new BillingAddress from the stored fields; state goes to the builder's
         * state-or-province slot.
         */
        @ActivityTracking
        fun toBillingAddress(): BillingAddress {
            val builder = BillingAddress.BillingAddressBuilder()
            builder.setCountry(country)
            builder.setCity(city)
            builder.setStateOrProvince(state)
            builder.setPostalCode(postalCode)
            builder.setAddressLine1(addressLine1)
            builder.setAddressLine2(addressLine2)
            return BillingAddress(builder)
        }
    }
}
