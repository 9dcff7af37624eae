/*
 * Holds a titled block of text lines with an optional category, and lets Android pass it between
 * components through a Parcel. The private constructor must read the fields in the same order that
 * writeToParcel writes them: title, category, then contents.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcel
import android.os.Parcelable

class Additional(
    val title: String = "",
    val category: ProductAdditionalCategory? = null,
    val contents: List<String> = emptyList(),
) : Parcelable {
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt().let {if (it == 0) null else ProductAdditionalCategory.valueOf(source.readString()!!)},
        source.createStringArrayList()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        when {
            category == null -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(category.name)
            }
        }
        writeStringList(contents)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Additional> = object : Parcelable.Creator<Additional> {
            override fun createFromParcel(source: Parcel): Additional = Additional(source)
            override fun newArray(size: Int): Array<Additional?> = arrayOfNulls(size)
        }
    }
}
