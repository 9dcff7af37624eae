/*
 * Models the rows of a payment method picker, each either a selectable item with display and
 * accessibility text or a divider.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment

import java.util.UUID

/**
 * Sealed class for payment method picker UI state
 */
sealed class PaymentMethodItemDisplayModel {
    /**
     * Unless passed in, diffUtilId is a new random UUID per instance, so otherwise identical items
     * are unequal.
     */
    data class Item(
        val name: String,
        val imageUrl: String,
        val isSelected: Boolean,
        val diffUtilId: String = UUID.randomUUID().toString(),

        // Accessibility related
        val containerContentDescription: String,
        val imageContentDescription: String,
        val nameContentDescription: String
    ) : PaymentMethodItemDisplayModel()

    /**
     * Every divider is this one object.
     */
    data object Divider : PaymentMethodItemDisplayModel()
}
