/*
 * Groups mutable name, email and payment-method fields that all start null, so readers must handle
 * each being unset.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.hkdlcore.models.responses.PaymentMethod

data class CheckoutPrerequisite(

    var lastName: CharSequence? = null,
    var firstName: CharSequence? = null,
    var email: CharSequence? = null,

    var paymentMethod: PaymentMethod? = null
)
