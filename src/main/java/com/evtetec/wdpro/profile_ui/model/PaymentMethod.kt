/*
 * Deprecated Parcelable value holding an optional id, a type string and a method string. It is
 * built through the nested Builder or rebuilt from a Parcel by CREATOR. The Builder requires the
 * type and method up front and leaves the id null unless setPaymentMethodId is called before
 * build. Parcel reads and writes share one field order: id, type, method.
 */
package com.evtetec.wdpro.profile_ui.model

import android.os.Parcel
import android.os.Parcelable

@Deprecated("")
class PaymentMethod : Parcelable {
    var id: String? = null
        private set
    val paymentMethodType: String?
    @Deprecated("")
    val paymentMethod: String?

    private constructor(builder: Builder) {
        id = builder.paymentMethodId
        paymentMethodType = builder.paymentMethodType
        paymentMethod = builder.paymentMethod
    }

    /**
     * The order must match writeToParcel below, or values would land in the wrong properties.
     */
    private constructor(parcel: Parcel) {
        id = parcel.readString()
        paymentMethodType = parcel.readString()
        paymentMethod = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(paymentMethodType)
        dest.writeString(paymentMethod)
    }

    @Deprecated("")
    class Builder(val paymentMethodType: String, val paymentMethod: String) {
        var paymentMethodId: String? = null
            private set

        /**
         * Returns the same builder so the call can be chained into build().
         */
        fun setPaymentMethodId(paymentMethodId: String?): Builder {
            this.paymentMethodId = paymentMethodId
            return this
        }

        fun build(): PaymentMethod {
            return PaymentMethod(this)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(parcel: Parcel): PaymentMethod {
                return PaymentMethod(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
