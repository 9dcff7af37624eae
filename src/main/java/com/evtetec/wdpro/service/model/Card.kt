/*
 * Models a payment card built either with the positional constructor or through Card.builder() and
 * CardBuilder, whose build() hands itself to the builder constructor. After construction, outside
 * code can change only cardType and brandName, because the other properties have private setters.
 * isSameCard compares two cards after passing expiration years through CreditCardUtils and
 * resolving cardType to a CreditCardUtils.CreditCardType. equals adds raw cvv2 and expiration-year
 * checks on top of isSameCard. toString and the derived number properties expose the card number
 * only by its last four characters.
 */
package com.evtetec.wdpro.service.model

import com.evtetec.wdpro.service.util.CreditCardUtils
import com.google.common.base.MoreObjects
import com.google.common.base.Objects
import com.google.gson.annotations.SerializedName
import app.tracking.ActivityTracking
import java.io.Serializable

@ActivityTracking
open class Card : Serializable {

    private var cardholderName: String? = null

    /**
     * Returns the name of the owner of the credit card. May return null.
     */
    var cardHolderName: String?
        get() = cardholderName
        private set(name) {
            cardholderName = name
        }

    /**
     * Returns the billing address for the card. May return null.
     */
    var billingAddress: BillingAddress? = null
        private set

    /**
     * Returns the card verification value.
     */
    var cvv2: String? = null
        private set

    /**
     * Returns the long card number.
     */
    var cardNumber: String? = null
        private set

    /**
     * Returns the month of card expiration as a String.
     */
    var expirationMonth: String? = null
        private set

    /**
     * Returns the year of card expiration as a String.
     */
    var expirationYear: String? = null
        private set

    /**
     * Gson uses the JSON key cardType for this property, while the property named cardType below
     * uses the key cardSubType.
     */
    @field:SerializedName("cardType")
    var paymentMethodType: String? = null
        private set

    var paymentMethodId: String? = null
        private set

    @field:SerializedName("cardSubType")
    var cardType: String? = null

    /**
     * Takes part in none of equals, hashCode or toString.
     */
    var brandName: CreditCardUtils.BrandName? = null

    constructor()

    /**
     * paymentMethodId and brandName stay null here, unlike the builder path, which copies all ten
     * fields.
     */
    @ActivityTracking
    constructor(cardholderName: String?, billingAddress: BillingAddress?, cvv2: String?,
                cardNumber: String?, expirationMonth: String?, expirationYear: String?,
                paymentMethodType: String?, cardType: String?) {
        this.cardholderName = cardholderName
        this.billingAddress = billingAddress
        this.cvv2 = cvv2
        this.cardNumber = cardNumber
        this.expirationMonth = expirationMonth
        this.expirationYear = expirationYear
        this.paymentMethodType = paymentMethodType
        this.cardType = cardType
    }

    @ActivityTracking
    constructor(builder: CardBuilder) {
        cardholderName = builder.cardholderName
        billingAddress = builder.billingAddress
        cvv2 = builder.cvv2
        cardNumber = builder.cardNumber
        expirationMonth = builder.expirationMonth
        expirationYear = builder.expirationYear
        paymentMethodType = builder.paymentMethodType
        paymentMethodId = builder.paymentMethodId
        cardType = builder.cardType
        brandName = builder.brandName
    }

    /**
     * Requires the same runtime class, so a subclass instance of this open class never equals a
     * plain Card. The raw cvv2 and expirationYear strings must also be equal, even where the
     * normalized year comparison in isSameCard already passes. paymentMethodId and brandName are
     * ignored.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || javaClass != obj.javaClass) {
            return false
        }
        val card = obj as Card
        return cvv2 == card.cvv2 && expirationYear == card.expirationYear && isSameCard(card)
    }

    /**
     * takeLast keeps the whole string when it has fewer than four characters. For example,
     * 4111111111111111 gives 1111 and 123 gives 123. A null cardNumber gives null.
     */
    val cardNumberLastFourDigits: String?
        get() = cardNumber?.takeLast(FOUR_DIGITS)

    /**
     * Always prefixes twelve x characters whatever the real length, so 4111111111111111 becomes
     * xxxxxxxxxxxx1111.
     */
    val cardNumberMasked: String?
        get() = cardNumberLastFourDigits?.let { "xxxxxxxxxxxx$it" }

    override fun hashCode(): Int {
        return Objects.hashCode(billingAddress, cardNumber, cardType, cardHolderName, cvv2, expirationMonth, expirationYear, paymentMethodType)
    }

    /**
     * cardNumber must be non-null, or the !! throws NullPointerException before
     * CreditCardUtils.isCardMasked is reached.
     */
    fun isCardMasked(): Boolean {
        return CreditCardUtils.isCardMasked(cardNumber!!)
    }

    /**
     * Both this card and other need a non-null expirationYear, or the !! throws before any
     * comparison. Years are compared only after CreditCardUtils.ensureTwoDigitYear. cvv2,
     * paymentMethodId and brandName are not checked here.
     */
    @ActivityTracking
    fun isSameCard(other: Card): Boolean {
        val newCardExpirationYearFormatted = CreditCardUtils.ensureTwoDigitYear(expirationYear!!)
        val currentCardExpirationYearFormatted = CreditCardUtils.ensureTwoDigitYear(other.expirationYear!!)

        // Tries the full name first, then the short name. A full name on one card and a short name
        // on the other can therefore resolve to the same type. Where neither lookup yields a type
        // on both cards, both sides are null and that term passes.
        val newCardCreditCardType = CreditCardUtils.CreditCardType.getFromName(cardType)
                ?: CreditCardUtils.CreditCardType.getFromShortName(cardType)
        val currentCardCreditCardType = CreditCardUtils.CreditCardType.getFromName(other.cardType)
                ?: CreditCardUtils.CreditCardType.getFromShortName(other.cardType)

        return billingAddress == other.billingAddress &&
                cardNumber == other.cardNumber &&
                cardHolderName == other.cardHolderName &&
                expirationMonth == other.expirationMonth &&
                paymentMethodType == other.paymentMethodType &&
                newCardExpirationYearFormatted == currentCardExpirationYearFormatted &&
                newCardCreditCardType == currentCardCreditCardType
    }

    /**
     * cvv2 is replaced by a fixed placeholder and cardNumber by its last four characters, which
     * keeps both out of logged text.
     */
    override fun toString(): String {
        return MoreObjects.toStringHelper(this)
                .add("cardHolderName", cardHolderName)
                .add("expirationYear", expirationYear)
                .add("billingAddress", billingAddress)
                .add("cvv2", "not shown")
                .add("cardNumber", cardNumberLastFourDigits)
                .add("expirationMonth", expirationMonth)
                .add("expirationYear", expirationYear)
                .add("paymentMethodType", paymentMethodType)
                .add("paymentMethodId", paymentMethodId)
                .add("cardTpye", cardType)
                .toString()
    }

    /**
     * Holds values until build(). Each setter returns the builder for chaining, and every build()
     * call creates a new Card from the current values.
     */
    @ActivityTracking
    class CardBuilder() {
        internal var cardholderName: String? = null
        internal var billingAddress: BillingAddress? = null
        internal var cvv2: String? = null
        internal var cardNumber: String? = null
        internal var expirationMonth: String? = null
        internal var expirationYear: String? = null
        internal var paymentMethodType: String? = null
        internal var paymentMethodId: String? = null
        internal var cardType: String? = null
        internal var brandName: CreditCardUtils.BrandName? = null
        fun setCardholderName(cardholderName: String?): CardBuilder {
            this.cardholderName = cardholderName
            return this
        }

        fun setBillingAddress(billingAddress: BillingAddress?): CardBuilder {
            this.billingAddress = billingAddress
            return this
        }

        fun setCvv2(cvv2: String?): CardBuilder {
            this.cvv2 = cvv2
            return this
        }

        fun setCardNumber(cardNumber: String?): CardBuilder {
            this.cardNumber = cardNumber
            return this
        }

        fun setExpirationMonth(expirationMonth: String?): CardBuilder {
            this.expirationMonth = expirationMonth
            return this
        }

        fun setExpirationYear(expirationYear: String?): CardBuilder {
            this.expirationYear = expirationYear
            return this
        }

        fun setPaymentMethodType(paymentMethodType: String?): CardBuilder {
            this.paymentMethodType = paymentMethodType
            return this
        }

        fun setPaymentMethodId(paymentMethodId: String?): CardBuilder {
            this.paymentMethodId = paymentMethodId
            return this
        }

        fun setCardType(cardType: String?): CardBuilder {
            this.cardType = cardType
            return this
        }

        fun setBrandName(brandName: CreditCardUtils.BrandName?): CardBuilder {
            this.brandName = brandName
            return this
        }

        fun build(): Card {
            return Card(this)
        }
    }

    companion object {
        /**
         * Number of trailing card-number characters kept by cardNumberLastFourDigits.
         */
        private const val FOUR_DIGITS = 4

        /**
         * Returns a builder which can be used to construct a Card instance.
         */
        @JvmStatic
        @ActivityTracking
        fun builder(): CardBuilder {
            return CardBuilder()
        }
    }
}
