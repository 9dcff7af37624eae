/*
 * Holds the two required navigation arguments of the payment failure screen and converts them to
 * and from a Bundle under the keys paymentMessage and listingsId. The fragment's navArgs()
 * delegate rebuilds this class from the argument Bundle through fromBundle. For that reason, the
 * keys written by toBundle must match the keys read there.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import java.io.Serializable

data class PaymentFailureFragmentArgs(
    val paymentMessage: WebPaymentMessage,
    val listingsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The message type is checked at runtime. Parcelable is used if the type implements it,
        // and Serializable is the fallback. Any other type throws before anything is written.
        if (Parcelable::class.java.isAssignableFrom(WebPaymentMessage::class.java)) {
            result.putParcelable("paymentMessage", this.paymentMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebPaymentMessage::class.java)) {
            result.putSerializable("paymentMessage", this.paymentMessage as Serializable)
        } else {
            throw UnsupportedOperationException(WebPaymentMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFailureFragmentArgs {
            // Sets the class loader so the stored message can be unmarshalled with classes from
            // this library.
            bundle.setClassLoader(PaymentFailureFragmentArgs::class.java.classLoader)
            val __paymentMessage: WebPaymentMessage?
            if (bundle.containsKey("paymentMessage")) {
                if (!Parcelable::class.java.isAssignableFrom(WebPaymentMessage::class.java) && !Serializable::class.java.isAssignableFrom(WebPaymentMessage::class.java)) {
                    throw UnsupportedOperationException(WebPaymentMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // bundle.get returns the stored object whether it was put as Parcelable or as
                    // Serializable. The cast throws ClassCastException if some other type sits
                    // under this key.
                    __paymentMessage = bundle.get("paymentMessage") as WebPaymentMessage?
                    if (__paymentMessage == null) {
                        throw IllegalArgumentException("Argument \"paymentMessage\" is marked as non-null but was passed a null value.")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMessage\" is missing and does not have an android:defaultValue")
            }

            val __listingsId: String?
            if (bundle.containsKey("listingsId")) {
                // getString yields null both for a stored null and for a non-String value under
                // this key, and both cases end in the exception below.
                __listingsId = bundle.getString("listingsId")
                if (__listingsId == null) {
                    throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
            }
            return PaymentFailureFragmentArgs(__paymentMessage , __listingsId )
        }
    }
}
