/*
 * Parcelable snapshot of a payment account, holding the charge account id, the card list and the
 * PIN flag. The private Parcel constructor and writeToParcel must read and write the fields in the
 * same order, and CREATOR rebuilds instances through that constructor. Companion helpers convert a
 * PaymentAccount, keeping only the charge methods that pass the CardInformation filter. They also
 * wrap the check and the conversion as a Guava Predicate and Function.
 */
package com.evtetec.wdpro.profile_ui.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wdpro.service.model.payment.PaymentAccount
import com.google.common.base.Function
import com.google.common.base.Predicate

@Deprecated("")
class PaymentAccountInformation(
    val chargeAccountId: String?,
    val cards: List<CardInformation>?,
    val isPinSet: Boolean
) : Parcelable {

    /**
     * Reads in the exact order writeToParcel writes: the id string, then the typed card list, then
     * the PIN byte.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(CardInformation.CREATOR) as List<CardInformation>?,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chargeAccountId)
        parcel.writeTypedList(cards)
        // The flag travels as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isPinSet) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAccountInformation> = object : Parcelable.Creator<PaymentAccountInformation> {
            override fun createFromParcel(parcel: Parcel): PaymentAccountInformation {
                return PaymentAccountInformation(parcel)
            }

            override fun newArray(size: Int): Array<PaymentAccountInformation?> {
                return arrayOfNulls(size)
            }
        }

        @Deprecated("")
        @JvmStatic
        fun containsCardsPredicate(): Predicate<PaymentAccountInformation> {
            return Predicate<PaymentAccountInformation> {
                // True only when the account has a non-null, non-empty card list; a null input
                // yields false.
                !it?.cards.isNullOrEmpty()
            }
        }

        @Deprecated("")
        @JvmStatic
        fun transformFromPaymentAccount(paymentAccount: PaymentAccount): PaymentAccountInformation {
            // Throws a NullPointerException when the account has no charge account id, before any
            // cards are converted.
            val chargeAccountId = paymentAccount.chargeAccountId!!

            return PaymentAccountInformation(
                chargeAccountId,
                paymentAccount.getChargeMethods()
                    .filter(CardInformation.filterCardPaymentMethodFunction())
                    .map(CardInformation.transformFromCardPaymentMethod(chargeAccountId)),
                paymentAccount.isPinSet
            )
        }

        @Deprecated("")
        @JvmStatic
        fun transformFromPaymentAccountFunction(): Function<PaymentAccount, PaymentAccountInformation> {
            return Function {
                    paymentAccount -> return@Function transformFromPaymentAccount(paymentAccount!!)
            }
        }
    }
}
