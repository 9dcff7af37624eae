/*
 * Builds the nested request body for creating a guest charge account from a card, its payment
 * reference values and the profile. The constructor arguments pass unchanged through
 * RootChargeAccountRequest into ChargeAccountCommonRequest. That class fills in a start date, a
 * fixed status and description, one guest entry and a PaymentMethodInfo built from the card. All
 * values are computed at construction, so the start date is the moment the body is built.
 */
package com.evtetec.wdpro.service.model.payment

import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.model.PersonName
import com.evtetec.wdpro.service.model.Profile
import com.evtetec.wdpro.service.util.StringUtils

import java.util.Date

/**
 * The body request to create a Charge Account
 */
class ChargeAccountRequestBody(
    swid: String?,
    card: Card, paymentRefNumberKey: String?,
    paymentRefNumber: String?,
    maskedCardNumber: String?, profile: Profile
) {

    private val chargeAccountType = "GUEST_ACCOUNT"

    private val rootChargeAccountRequest: RootChargeAccountRequest =
        RootChargeAccountRequest(
            swid,
            card,
            paymentRefNumberKey,
            paymentRefNumber,
            maskedCardNumber,
            profile
        )

    /**
     * The Root request for ChargeAccountRequestBody
     */
    class RootChargeAccountRequest(
        swid: String?,
        card: Card,
        paymentRefNumberKey: String?,
        paymentRefNumber: String?,
        maskedCardNumber: String?, profile: Profile
    ) {
        /**
         * The common request field for the ChargeAccountRequestBody
         */
        var chargeAccountCommonRequest: ChargeAccountCommonRequest =
            ChargeAccountCommonRequest(
                swid,
                card,
                paymentRefNumberKey,
                paymentRefNumber,
                maskedCardNumber,
                profile
            )
    }

    /**
     * The common request body for ChargeAccountRequest 
     */
    class ChargeAccountCommonRequest(
        swid: String?,
        card: Card,
        paymentRefNumberKey: String?,
        paymentRefNumber: String?,
        maskedCardNumber: String?,
        profile: Profile
    ) {
        /**
         * The period for the ChargeAccountCommonRequest
         */
        val period: Period = Period()
        /**
         * The status is a string rather than a Boolean and defaults to "true".
         */
        var active: String = "true"
        val description = "From Booking"
        val guestInfoTO: MutableList<GuestInfoTo> = ArrayList()

        /**
         * The payment method information for the ChargeAccountCommonRequest
         */
        var chargeAccountPaymentMethodInfo: PaymentMethodInfo

        /**
         * The start date is taken from the current time when the request is built, formatted by
         * StringUtils.formatDate.
         */
        class Period {
            var startDate: String = StringUtils.formatDate(Date())
        }

        /**
         * The Guest Information
         */
        class GuestInfoTo(swid: String?, profile: Profile) {

            /**
             * The external reference within Guest Info
             */
            class ExternalReference {
                var referenceName: String? = null
                var referenceValue: String? = null
            }

            /**
             * The profile must have a name; the non-null assertions throw otherwise.
             */
            var firstName: String = profile.name!!.firstName.get()
            var lastName: String = profile.name!!.lastName.get()

            var externalReference: List<ExternalReference>

            /**
             * Links the guest to its swid through a single reference named SWID; a null swid is
             * stored as a null value.
             */
            init {
                val ref = ExternalReference()
                ref.referenceName = "SWID"
                ref.referenceValue = swid
                externalReference = listOf(ref)
            }
        }

        /**
         * Runs after the field initializers above, adding exactly one guest and then assigning the
         * payment info, which has no initializer of its own. The guest name checks therefore run
         * before any card checks in PaymentMethodInfo.
         */
        init {
            guestInfoTO.add(GuestInfoTo(swid, profile))
            chargeAccountPaymentMethodInfo = PaymentMethodInfo(
                card,
                paymentRefNumberKey,
                paymentRefNumber,
                maskedCardNumber
            )
        }
    }

}
