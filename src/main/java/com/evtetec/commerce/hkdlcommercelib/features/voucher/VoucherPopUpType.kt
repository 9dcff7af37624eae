/*
 * Defines the voucher popup kinds as a closed set of PopUpType variants, each Parcelable so it can
 * be written into a Parcel and restored later. RemoveVoucher carries a voucher id, while the other
 * four variants are singleton objects that write a single int and, when restored, read it back and
 * return the same instance. Parcels are read by position, so each variant's writeToParcel and its
 * CREATOR's createFromParcel must write and read the same values in the same order.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.PopUpType

/**
 * Being sealed, every subclass sits in this package and module, so a when over VoucherPopUpType
 * can be exhaustive without an else branch.
 */
sealed class VoucherPopUpType : PopUpType {

    data class RemoveVoucher(val id: String) : VoucherPopUpType(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }

        /**
         * A companion object named CREATOR is exposed as the static CREATOR field that Android
         * looks up to rebuild a RemoveVoucher.
         */
        companion object CREATOR : Parcelable.Creator<RemoveVoucher> {
            /**
             * The !! throws if the parcel held a null string; writeToParcel only ever writes the
             * non-null id, so a round trip always succeeds.
             */
            override fun createFromParcel(parcel: Parcel) = RemoveVoucher(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RemoveVoucher>(size)
        }

    }

    object DuplicatedVoucher : VoucherPopUpType(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written value is never checked on read; it only has to be consumed by
            // createFromParcel.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DuplicatedVoucher> = object : Parcelable.Creator<DuplicatedVoucher> {
            // also returns the singleton whatever int is read, so a restored value stays identical
            // to DuplicatedVoucher; the read only moves the parcel past the marker.
            override fun createFromParcel(parcel: Parcel) = DuplicatedVoucher.also {
                parcel.readInt()
            }

            override fun newArray(size: Int) = arrayOfNulls<DuplicatedVoucher>(size)
        }
        
    }

    object NotEligible : VoucherPopUpType(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NotEligible> = object : Parcelable.Creator<NotEligible> {
            override fun createFromParcel(parcel: Parcel) = NotEligible.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<NotEligible?> = arrayOfNulls(size)
        }
    }

    object ChangeToMembershipOffer : VoucherPopUpType(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChangeToMembershipOffer> = object : Parcelable.Creator<ChangeToMembershipOffer> {
            override fun createFromParcel(parcel: Parcel) = ChangeToMembershipOffer.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<ChangeToMembershipOffer?> = arrayOfNulls(size)
        }
    }

    object PopBack : VoucherPopUpType(), Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PopBack> = object : Parcelable.Creator<PopBack> {
            override fun createFromParcel(parcel: Parcel) = PopBack.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<PopBack?> = arrayOfNulls(size)
        }

    }

}
