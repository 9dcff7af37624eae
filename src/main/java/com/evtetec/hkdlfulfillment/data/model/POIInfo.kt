/*
 * Carries a point-of-interest entry between Android components as a Parcel. writeToParcel and
 * POIInfoCreator.createFromParcel must visit the fields in exactly the same order. Each nullable
 * enum, int or boolean gets a 0/1 presence int first, so the reader knows whether a value follows.
 * The timeslot is written with writeSerializable, which records null itself.
 */
package com.evtetec.hkdlfulfillment.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import poi.PoiType

class POIInfo(
        private val name: String,
        val poiCode: String,
        private val facilityId: String,
        private val type: PoiType?,
        private val timeslot: Date?,
        private val displayOrder: Int?,
        private val hasSelectableTimeslot: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<POIInfo> = POIInfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(poiCode)
        dest.writeString(facilityId)
        when {
            // The type is stored by its enum constant name and read back with PoiType.valueOf, so
            // a renamed or removed constant makes reading throw.
            type == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
        }

        dest.writeSerializable(timeslot)

        when {
            displayOrder == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(displayOrder)
            }
        }

        when {
            hasSelectableTimeslot == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The flag is stored as 1/0 after its presence marker, giving three states: 0
                // means null, 1 then 1 means true, 1 then 0 means false.
                dest.writeInt(if (hasSelectableTimeslot) 1 else 0)
            }
        }
    }

    class POIInfoCreator : Parcelable.Creator<POIInfo> {
        /**
         * Reads follow the write order exactly, and the !! on the three strings throws if the
         * parcel holds null there.
         */
        override fun createFromParcel(parcel: Parcel): POIInfo = POIInfo(
                name = parcel.readString()!!,
                poiCode = parcel.readString()!!,
                facilityId = parcel.readString()!!,
                type = if (parcel.readInt() == 0) null else PoiType.valueOf(parcel.readString()!!),
                timeslot = parcel.readSerializable() as Date?,
                displayOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasSelectableTimeslot = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<POIInfo?> = arrayOfNulls(size)
    }

}
