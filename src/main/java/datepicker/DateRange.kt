/*
 * Carries a date picker's settings through a Parcel: a kind, a title, minimum and maximum dates in
 * epoch milliseconds, and a format string. The public constructor normalises its input, and the
 * Parcel constructor must read fields in the order writeToParcel writes them.
 */
package datepicker

import android.os.Parcel
import android.os.Parcelable

class DateRange : Parcelable {

    /**
     * 150 years of 365 days each, with leap days ignored.
     */
    private val rangeOffset = 365L * 150L * 24L * 60L * 60L * 1000L // max date offset of 150 years, used when max date is before min date
    val type: DateRangeType
    val title: String
    val minDate: Long
    val maxDate: Long
    val dateFormat: String

    constructor(
        type: String,
        title: String,
        minDateInMilliSeconds: Long,
        maxDateInMilliSeconds: Long,
        dateFormat: String
    ) {
        // Any string other than "range" gives SINGLE.
        this.type = if (type == "range") DateRangeType.RANGE else DateRangeType.SINGLE
        this.title = title
        minDate = minDateInMilliSeconds
        // A maximum before the minimum is replaced by the minimum plus about 150 years.
        maxDate =
            if (maxDateInMilliSeconds < minDateInMilliSeconds) minDateInMilliSeconds + rangeOffset
            else maxDateInMilliSeconds
        this.dateFormat = dateFormat
    }

    private constructor(parcel: Parcel) {
        // The stored ordinal means that reordering the enum constants changes how parcels are
        // decoded.
        type = DateRangeType.values()[parcel.readInt()]
        title = parcel.readString() ?: ""
        minDate = parcel.readLong()
        maxDate = parcel.readLong()
        // A null title becomes empty, but a null format throws.
        dateFormat = parcel.readString() ?: throw NullPointerException()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        parcel.writeString(title)
        parcel.writeLong(minDate)
        parcel.writeLong(maxDate)
        parcel.writeString(dateFormat)
    }

    companion object CREATOR : Parcelable.Creator<DateRange> {
        override fun createFromParcel(parcel: Parcel): DateRange {
            return DateRange(parcel)
        }

        override fun newArray(size: Int): Array<DateRange?> {
            return arrayOfNulls(size)
        }
    }
}
