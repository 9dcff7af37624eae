/*
 * Defines a closed set of analytics state strings. Each fixed object carries a constant value, and
 * Value carries a caller-supplied string that can change after creation. A when over the sealed
 * type can cover every fixed state plus the open Value case.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

/**
 * value is open so Value can replace it with a mutable property. Reading value on any instance
 * returns the subclass property, not the constructor argument.
 */
sealed class AnalyticsStateValue(open val value: String) {
    data object ItemDetail : AnalyticsStateValue(value = "itemdetail")

    data object ItemModify : AnalyticsStateValue(value = "itemmodify")

    data object Order : AnalyticsStateValue(value = "order")

    data object Checkout : AnalyticsStateValue(value = "checkout")

    data object Pending : AnalyticsStateValue(value = "pending")

    data object PaymentFailed : AnalyticsStateValue(value = "paymentfailed")

    data object PaymentPartiallyFailed : AnalyticsStateValue(value = "paymentpartiallyfailed")

    data object PaymentCancelled : AnalyticsStateValue(value = "paymentcancelled")

    data object RefundRequested : AnalyticsStateValue(value = "refundrequested")

    data object ProductUnavailable : AnalyticsStateValue(value = "productunavailable")

    data object Confirmation : AnalyticsStateValue(value = "confirmation")

    data object Manual : AnalyticsStateValue(value = "manual")

    data object Tools : AnalyticsStateValue(value = "tools")

    data object Scan : AnalyticsStateValue(value = "scan")

    data object OnePlatform : AnalyticsStateValue(value = "oneplatform")

    data object SystemError : AnalyticsStateValue(value = "systemerror")

    data object RedeemableVouchers : AnalyticsStateValue(value = "RedeemableVouchers")

    data object Voucher : AnalyticsStateValue(value = "voucher")

    data object Menu : AnalyticsStateValue(value = "menu")

    /**
     * The empty string passed to the parent is never seen through value, because the overriding
     * var shadows it. As a data class, its equals and hashCode follow the current value and shift
     * when it changes.
     */
    data class Value(override var value: String = "") : AnalyticsStateValue(value = "") {
        /**
         * Mutates this instance instead of copying it, so every holder of the same reference sees
         * the update. Null becomes an empty string, so applyValue(null) leaves value == "".
         */
        fun applyValue(newValue: String?): Value {
            value = newValue ?: ""
            return this
        }
    }
}
