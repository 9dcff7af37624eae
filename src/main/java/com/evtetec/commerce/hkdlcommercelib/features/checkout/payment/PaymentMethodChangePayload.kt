/*
 * Describes one changed field of a payment item, built by the adapter's diff callback and applied
 * during partial rebinding.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment

internal sealed class PaymentMethodChangePayload {
    data class Name(val name: String) : PaymentMethodChangePayload()
    data class ImageUrl(val imageUrl: String) : PaymentMethodChangePayload()
    data class SelectState(val isSelected: Boolean) : PaymentMethodChangePayload()

}
