/*
 * Holds the icon, title and label for a payment-method header, each text paired with an
 * accessibility description.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment

import androidx.annotation.DrawableRes

internal data class PaymentMethodHeaderDisplayModel(
    @DrawableRes val iconRes: Int,
    val title: String,
    val titleContentDescription: String,
    val label: String,
    val labelContentDescription: String,
)
