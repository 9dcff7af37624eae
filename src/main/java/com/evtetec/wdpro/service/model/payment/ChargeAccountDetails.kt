/*
 * Mirrors a charge-account response as nested mutable objects: a list of payment-method entries,
 * each with card data, an address and authorization details. asPaymentAccountsResult wraps this
 * whole object in a single PaymentAccount inside a PaymentAccountsResult, and that PaymentAccount
 * reads only the first entry.
 */
package com.evtetec.wdpro.service.model.payment

import com.google.common.collect.Lists
import app.tracking.ActivityTracking

@ActivityTracking
class ChargeAccountDetails {
    /**
     * A null or empty list makes the derived PaymentAccount hold no charge methods.
     */
    var paymentmethodInfo: List<PaymentMethodInfo>? = null
        private set

    /**
     * Computed on each read and always holds exactly one account, even when paymentmethodInfo is
     * null or empty.
     */
    val asPaymentAccountsResult: PaymentAccountsResult
        get() {
            val accounts = Lists.newArrayList(PaymentAccount(this))
            return PaymentAccountsResult(accounts)
        }

    @ActivityTracking
    class PaymentMethodInfo {
        @JvmField
        var cardTO: CardTo? = null
        var chargingPriviligesIndicator: Boolean = false
        var isSubAccountPaymentMethod: Boolean = false
        /**
         * An Int, so a missing value stays 0; PaymentAccount turns it into the string id of the
         * CardPaymentMethod.
         */
        @JvmField
        var paymentMethodId: Int = 0
        var paymentMethodEndDate: String? = null
        @JvmField
        var paymentMethodName: String? = null
        @JvmField
        var paymentMethodtypeName: String? = null
        var active: Boolean = false

        @ActivityTracking
        class CardTo {
            var address: Address? = null
            @JvmField
            var cardAuthorizationInfo: CardAuthorizationInfo? = null
            var cardStatus: String? = null
            @JvmField
            var creditCardNumber: String? = null
            var creditCardType: String? = null
            @JvmField
            var name: String? = null

            @ActivityTracking
            class Address {
                var addressLineOne: String? = null
                var addressLineTwo: String? = null
                var city: String? = null
                var country: String? = null
                var postalCode: String? = null
                var state: String? = null
            }

            @ActivityTracking
            class CardAuthorizationInfo {
                /**
                 * Both expiry parts are Ints defaulting to 0, and PaymentAccount passes them
                 * through toString, so month 3 becomes "3" with no leading zero.
                 */
                @JvmField
                var expirationMonth: Int = 0
                @JvmField
                var expirationYear: Int = 0
                /**
                 * PaymentAccount requires this and the key below to be non-null when it builds a
                 * card payment method from the first entry.
                 */
                @JvmField
                var retrievalReferenceNumber: String? = null
                @JvmField
                var retrievalReferenceNumberKey: String? = null
            }
        }
    }
}
