/*
 * Models a payment card as a list item that can travel between Android components as a Parcelable.
 * Instances are built in one of two ways: through Builder, usually seeded by the companion helpers
 * that copy a Card or a CardPaymentMethod, or by reading a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The helpers that filter and transform
 * CardPaymentMethod values are offered both as Kotlin lambdas and as Guava Function wrappers.
 */
package com.evtetec.wdpro.profile_ui.model

import android.os.Parcel
import android.os.Parcelable
import app.tracking.ActivityTracking
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants
import com.evtetec.wdpro.service.model.BillingAddress
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod
import com.evtetec.wdpro.service.model.payment.PaymentReference
import com.evtetec.wdpro.service.util.CreditCardUtils
import com.google.common.base.Function

/**
 * Class describing a Credit Card and all its information.
 */
@ActivityTracking
class CardInformation : AdapterItem, Parcelable {
    /*
     *
     * Card Attributes
     *
     */
    /**
     * Payment credit card Id.
     */
    val chargeAccountId: String?
    val cardNumber: String?
    val cardHolderName: String?
    var visibleDigits: String? = null
        /**
         * This and the other private setters below leave these fields assignable only by the two
         * constructors.
         */
        private set
    var active: String? = null
        private set
    var cardStatus: String? = null
        private set
    var brandName: CreditCardUtils.BrandName? = null
        private set
    val expirationMonth: String?
    val expirationYear: String?
    val paymentMethod: PaymentMethod?
    val cvv2: String?
    val address: BillingAddress?
    var retrievalReference: PaymentReference? = null
        private set

    /**
     * @return viewType for [CardInformation] to be used on Lists
     */
    override fun getViewType(): Int = RecyclerViewConstants.CREDIT_CARD

    /**
     * Builder Class for [CardInformation].
     *
     * @param chargeAccountId payment credit card Id
     */
    @ActivityTracking
    class Builder(
            val chargeAccountId: String,
            var cardNumber: String? = null,
            var cardHolderName: String? = null,
            var expirationMonth: String? = null,
            var expirationYear: String? = null,
            var paymentMethod: PaymentMethod? = null,
            var cvv2: String? = null,
            var address: BillingAddress? = null
    ) {

        /**
         * These fields are not constructor parameters. They can be set only through the chained
         * setters, and the private constructor reads them back through the getters.
         */
        private var brandName: CreditCardUtils.BrandName? = null
        private var visibleDigits: String? = null
        private var active: String? = null
        private var cardStatus: String? = null
        private var retrievalReference: PaymentReference? = null

        /**
         * Each setter overwrites the value given to the constructor and returns the same Builder,
         * so calls can be chained in any order.
         */
        fun setAddress(address: BillingAddress?): Builder {
            this.address = address
            return this
        }

        fun setCardHolderName(cardHolderName: String?): Builder {
            this.cardHolderName = cardHolderName
            return this
        }

        fun setCardNumber(cardNumber: String?): Builder {
            this.cardNumber = cardNumber
            return this
        }

        fun setExpirationMonth(expirationMonth: String?): Builder {
            this.expirationMonth = expirationMonth
            return this
        }

        fun setExpirationYear(expirationYear: String?): Builder {
            this.expirationYear = expirationYear
            return this
        }

        fun setPaymentMethod(paymentMethod: PaymentMethod?): Builder {
            this.paymentMethod = paymentMethod
            return this
        }

        // This is the last four numbers of card that can be shown
        fun getVisibleDigits(): String? {
            return visibleDigits
        }

        fun setVisibleDigits(visibleDigits: String?): Builder {
            this.visibleDigits = visibleDigits
            return this
        }

        fun getActive(): String? {
            return active
        }

        fun setActive(active: String?): Builder {
            this.active = active
            return this
        }

        fun getCardStatus(): String? {
            return cardStatus
        }

        fun setCardStatus(cardStatus: String?): Builder {
            this.cardStatus = cardStatus
            return this
        }

        fun setCVV2(cvv2: String?): Builder {
            this.cvv2 = cvv2
            return this
        }

        fun getRetrievalReference(): PaymentReference? {
            return retrievalReference
        }

        fun setRetrievalReference(retrievalReference: PaymentReference?): Builder {
            this.retrievalReference = retrievalReference
            return this
        }

        fun getBrandName(): CreditCardUtils.BrandName? {
            return brandName
        }

        fun setBrandName(brandName: CreditCardUtils.BrandName?): Builder {
            this.brandName = brandName
            return this
        }

        /**
         *
         * @return a new [CardInformation] instance
         */
        fun build(): CardInformation {
            // Each call makes a new instance from the builder's current state, so a later setter
            // call does not affect cards already built.
            return CardInformation(this)
        }
    }

    /**
     * Constructor.
     *
     * @param builder Builder to construct [CardInformation].
     */
    private constructor(builder: Builder) {
        chargeAccountId = builder.chargeAccountId
        cardNumber = builder.cardNumber
        cardHolderName = builder.cardHolderName
        expirationMonth = builder.expirationMonth
        expirationYear = builder.expirationYear
        paymentMethod = builder.paymentMethod
        cvv2 = builder.cvv2
        address = builder.address
        visibleDigits = builder.getVisibleDigits()
        active = builder.getActive()
        cardStatus = builder.getCardStatus()
        // A builder without a brand produces GENERIC, so brandName is never null on a card built
        // this way.
        brandName = builder.getBrandName() ?: CreditCardUtils.BrandName.GENERIC
        retrievalReference = builder.getRetrievalReference()
    }

    /**
     * Parcelable Constructor.
     *
     * @param in inbound parcel
     */
    private constructor(`in`: Parcel) {
        // The reads must follow exactly the order used in writeToParcel: seven strings, then
        // expiration month and year, the payment method, cvv2, and two serializables. Any mismatch
        // shifts every later field.
        chargeAccountId = `in`.readString()
        cardNumber = `in`.readString()
        cardHolderName = `in`.readString()
        visibleDigits = `in`.readString()
        active = `in`.readString()
        cardStatus = `in`.readString()
        // The !! throws if this slot held null, and valueOf throws if the text matches no constant
        // name in BrandName.
        brandName = CreditCardUtils.BrandName.valueOf(`in`.readString()!!)
        expirationMonth = `in`.readString()
        expirationYear = `in`.readString()
        // The PaymentMethod class loader is passed so the nested parcelable can be recreated.
        paymentMethod = `in`.readParcelable(PaymentMethod::class.java.classLoader)
        cvv2 = `in`.readString()
        // Both serializables may be null, so the casts target nullable types.
        address = `in`.readSerializable() as BillingAddress?
        retrievalReference = `in`.readSerializable() as PaymentReference?
    }

    /**
     * @return true if it is an active card
     */
    @ActivityTracking
    fun isActive(): Boolean {
        // A missing flag counts as active. Otherwise only "true", in any letter case, counts:
        // "TRUE" gives true, while "yes" or "1" gives false.
        return if (active != null) {
            active!!.toBoolean()
        } else {
            true
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes this card to a parcel.
     *
     * @param out outbound parcel
     * @param flags flags
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chargeAccountId)
        out.writeString(cardNumber)
        out.writeString(cardHolderName)
        out.writeString(visibleDigits)
        out.writeString(active)
        out.writeString(cardStatus)
        // brandName is non-null on every instance, because the builder path defaults it to GENERIC
        // and valueOf never returns null, so the !! does not fail here.
        out.writeString(brandName!!.value)
        out.writeString(expirationMonth)
        out.writeString(expirationYear)
        // The caller's flags are passed on to the nested parcelable.
        out.writeParcelable(paymentMethod, flags)
        out.writeString(cvv2)
        out.writeSerializable(address)
        out.writeSerializable(retrievalReference)
    }

    companion object {
        /**
         * Parcelable creator for [CardInformation].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardInformation?> = object : Parcelable.Creator<CardInformation?> {
            // Used by the Android framework to rebuild a card from a parcel written by
            // writeToParcel.
            override fun createFromParcel(`in`: Parcel): CardInformation {
                return CardInformation(`in`)
            }

            override fun newArray(size: Int): Array<CardInformation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * @return [CardInformation] based on all the information needed
         */
        @JvmStatic
        @ActivityTracking
        fun createCardInformation(card: Card, chargeAccountId: String, paymentMethod: PaymentMethod?, paymentReference: PaymentReference?): CardInformation {
            // Visible digits, active flag, card status and brand are left unset, so the card gets
            // brand GENERIC and isActive returns true.
            val builder = Builder(chargeAccountId)
                    .setCardNumber(card.cardNumber)
                    .setCardHolderName(card.cardHolderName)
                    .setExpirationMonth(card.expirationMonth)
                    .setExpirationYear(card.expirationYear)
                    .setPaymentMethod(paymentMethod)
                    .setCVV2(card.cvv2)
                    .setAddress(card.billingAddress)
                    .setRetrievalReference(paymentReference)
            return builder.build()
        }

        /**
         * Returns the Builder rather than a card, so callers can add the fields that Card does not
         * carry before calling build.
         */
        @JvmStatic
        @ActivityTracking
        fun extractCard(chargeAccountId: String, paymentMethodId: String?, card: Card): Builder {
            // The nested PaymentMethod uses !! on the card's payment method type and card type, so
            // a Card missing either one throws here. The visible digits come from the card's last
            // four digits.
            return Builder(chargeAccountId)
                    .setCardNumber(card.cardNumber)
                    .setCardHolderName(card.cardHolderName)
                    .setExpirationMonth(card.expirationMonth)
                    .setExpirationYear(card.expirationYear)
                    .setPaymentMethod(PaymentMethod.Builder(card.paymentMethodType!!, card.cardType!!)
                            .setPaymentMethodId(paymentMethodId)
                            .build())
                    .setCVV2(card.cvv2)
                    .setAddress(card.billingAddress)
                    .setVisibleDigits(card.cardNumberLastFourDigits)
        }

        internal fun validCreditCardFields(card: Card): Boolean {
            // Returns true only when all five fields are non-null and non-empty. For example, a
            // card with every field filled except an empty cardType gives false.
            return listOf(card.expirationMonth, card.expirationYear, card.cardNumber, card.cardHolderName, card.cardType).none { field -> field.isNullOrEmpty() }
        }

        /**
         * Used when filtering the [CardPaymentMethod] items that can be turned into [CardInformation].
         *
         * @return function object containing the filter to be applied to [CardPaymentMethod].
         */
        @ActivityTracking
        fun filterCardPaymentMethodFunction(): Function1<CardPaymentMethod, Boolean> {
            // Because && short-circuits, getTypeFromCard runs only for cards whose fields already
            // passed validation. A card is kept only if CreditCardUtils also recognizes its type.
            // A null payment method throws at the !!.
            return { paymentMethod ->
                validCreditCardFields(paymentMethod!!.card) && CreditCardUtils.CreditCardType.getTypeFromCard(paymentMethod.card) != null
            }
        }

        /**
         * Used when creating [CardInformation] from a [CardPaymentMethod].
         *
         * @param chargeAccountId payment credit card Id
         * @return a function object containing the logic to create a [CardInformation]
         * from [CardPaymentMethod].
         */
        @ActivityTracking
        fun transformFromCardPaymentMethod(chargeAccountId: String): Function1<CardPaymentMethod, CardInformation> {
            // Starts from the card-derived builder, then takes the active flag, status, brand and
            // reference from the payment method itself. A null brand still ends up as GENERIC when
            // the card is built.
            return { cardPaymentMethod ->
                extractCard(chargeAccountId, cardPaymentMethod!!.paymentMethodId, cardPaymentMethod.card)
                        .setActive(cardPaymentMethod.active)
                        .setCardStatus(cardPaymentMethod.cardStatus)
                        .setBrandName(cardPaymentMethod.brandName)
                        .setRetrievalReference(cardPaymentMethod.paymentReference)
                        .build()
            }
        }

        /**
         * Used when creating [CardInformation] from a [CardPaymentMethod].
         *
         * @param chargeAccountId payment credit card Id
         * @return a function object based on [Function] containing the logic to create a [CardInformation]
         * from [CardPaymentMethod].
         */
        @JvmStatic
        @ActivityTracking
        fun transformFromCardPaymentMethodFunction(
                chargeAccountId: String): Function<CardPaymentMethod?, CardInformation?> {
            // Each apply call builds a fresh Kotlin lambda and invokes it. Although the Guava
            // signature accepts null, a null input throws at the !!.
            return Function { cardPaymentMethod -> transformFromCardPaymentMethod(chargeAccountId).invoke(cardPaymentMethod!!) }
        }
    }
}
