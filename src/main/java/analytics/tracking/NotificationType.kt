/*
 * Gives each notification kind a fixed lowercase string through name: one singleton per known
 * kind, plus Value for any string supplied at run time, whose name always reads its current value.
 */
package analytics.tracking

sealed class NotificationType(open val name: String) {

    object Confirmation : NotificationType(name = "confirmation")

    object OnePlatform : NotificationType(name = "oneplatform")

    object PaymentFailed : NotificationType(name = "paymentfailed")

    object SystemError : NotificationType(name = "systemerror")

    object Order : NotificationType(name = "order")

    object Tools : NotificationType(name = "tools")

    object Pending : NotificationType(name = "pending")

    object RefundRequested : NotificationType(name = "refundrequested")

    object PaymentPartiallyFailed : NotificationType(name = "paymentpartiallyfailed")

    object PaymentCancelled : NotificationType(name = "paymentcancelled")

    object ProductUnavailable : NotificationType(name = "productunavailable")

    data class Value(var value: String = "") : NotificationType(name = "") {

        override val name
            get() = value

        /**
         * Changes this same instance and returns it, so every holder of this Value sees the new
         * name; a null input becomes an empty name, so withValue(null).name is "".
         */
        fun withValue(newValue: String?) = apply { value = newValue ?: "" }
    }
}
