/*
 * Holds the two navigation arguments of the payment success screen and converts them to and from a
 * Bundle under the keys "paymentMessage" and "listingsId". toBundle picks the Parcelable or
 * Serializable form from the interfaces WebPaymentMessage implements, checked on its class.
 * fromBundle reverses this. It throws IllegalArgumentException when either key is absent or holds
 * null, so a screen reached without both values fails when the args are first read.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.responses.WebPaymentMessage
import java.io.Serializable

data class PaymentSuccessFragmentArgs(
    val paymentMessage: WebPaymentMessage,
    val listingsId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WebPaymentMessage::class.java)) {
            result.putParcelable("paymentMessage", this.paymentMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebPaymentMessage::class.java)) {
            result.putSerializable("paymentMessage", this.paymentMessage as Serializable)
        } else {
            // The check is on the class and not the value, so every call either succeeds or throws
            // here.
            throw UnsupportedOperationException("${WebPaymentMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("listingsId", this.listingsId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessFragmentArgs {
            // The class loader is set so that a stored Parcelable or Serializable message can be
            // unmarshalled with this module's classes.
            bundle.classLoader = PaymentSuccessFragmentArgs::class.java.classLoader
            val __paymentMessage : WebPaymentMessage?
            if (bundle.containsKey("paymentMessage")) {
                if (Parcelable::class.java.isAssignableFrom(WebPaymentMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebPaymentMessage::class.java)) {
                    // The cast is to the nullable type, so a stored null passes the cast and
                    // reaches the explicit null check below.
                    __paymentMessage = bundle.get("paymentMessage") as WebPaymentMessage?
                } else {
                    throw UnsupportedOperationException("${WebPaymentMessage::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentMessage == null) {
                    throw IllegalArgumentException("Argument \"paymentMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMessage\" is missing and does not have an android:defaultValue")
            }
            val listingsId : String?
            if (bundle.containsKey("listingsId")) {
                // containsKey can be true while the stored value is null, which is rejected next.
                listingsId = bundle.getString("listingsId")
                if (listingsId == null) {
                    throw IllegalArgumentException("Argument \"listingsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"listingsId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are proven non-null at this point, so they pass straight into the
            // non-null constructor.
            return PaymentSuccessFragmentArgs(__paymentMessage, listingsId)
        }
    }
}
