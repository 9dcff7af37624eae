/*
 * Holds one point of interest with an optional type, timeslot, display order and
 * selectable-timeslot flag. It writes these to a Parcel in a fixed order that the private
 * constructor reads back field by field.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType
import java.util.Date

class PoiList(
    val poiCode: String,
    val facilityId: String = "",
    val type: POIType? = null,
    val timeslot: Date? = null,
    val displayOrder: Int?,
    val hasSelectableTimeslot: Boolean?
) : Parcelable {
    private constructor(source: Parcel):this(
        source.readString()!!,
        source.readString()!!,
        source.readInt().let{if(it ==0) null else POIType.valueOf(source.readString()!!)},
        source.readSerializable() as Date?,
        source.readInt().let{if (it == 0) null else source.readInt()},
        source.readInt().let{if (it == 0) null else source.readInt() != 0}
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(poiCode)
        writeString(facilityId)
        when {
            type == null -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(type.name)
            }
        }
        writeSerializable(timeslot)
        when {
            displayOrder == null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(displayOrder)
            }
        }
        when {
            // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            hasSelectableTimeslot == null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (hasSelectableTimeslot) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiList> = object : Parcelable.Creator<PoiList> {
            override fun createFromParcel(source: Parcel): PoiList = PoiList(source)
            override fun newArray(size: Int): Array<PoiList?> = arrayOfNulls(size)
        }
    }
}
