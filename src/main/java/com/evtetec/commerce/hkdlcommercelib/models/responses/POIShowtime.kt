/*
 * Describes one timeslot and lets it pass between Android components through a Parcel.
 * writeToParcel and Creator.createFromParcel must handle from, to, available and eventId in the
 * same order, or the fields will be read back wrong.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * API Response Model
 */
data class POIShowtime(
    val from: Date? = null,
    val to: Date? = null,
    val available: Boolean = false,
    val eventId: Int = 0
) : Parcelable {

    /**
     * True whenever a start time is set, whether or not the slot is available.
     */
    val userShouldSelectTime: Boolean
        get() = from != null

    /**
     * Returns true only when eventID is nonzero, matches this slot, and the slot is unavailable.
     * For example, eventID 5 on an unavailable slot with eventId 5 gives true, while eventID 0
     * always gives false.
     */
    fun isModifyItemUnavailable(eventID: Int): Boolean {
        return eventID != 0
                && eventID == eventId
                && !available
    }

    override fun writeToParcel(out: Parcel, input: Int) {
        out.writeSerializable(this.from)
        out.writeSerializable(this.to)
        // The Boolean is written as 1 or 0 and read back as any nonzero value.
        out.writeInt(if (this.available) 1 else 0)
        out.writeInt(this.eventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POIShowtime> = Creator()
    }

    class Creator : android.os.Parcelable.Creator<POIShowtime> {
        override fun createFromParcel(parcel: Parcel): POIShowtime {
            return POIShowtime(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<POIShowtime?> {
            return arrayOfNulls(size)
        }
    }

}
