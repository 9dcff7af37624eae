/*
 * Models four kinds of facility as a closed set of data classes that share an id, a name, a source
 * id and a fixed type string taken from Facility.FacilityDataType. Each subclass writes itself
 * into an Android Parcel and rebuilds itself through its own CREATOR, which reads the strings back
 * in the same order they were written. The type string is never written to the parcel, because
 * each subclass's constructor supplies it again. Attractions and entertainment also carry park
 * details through MAParkExperience.
 */
package com.evtetec.wdpro.ma.support.facility.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.wdpro.facility.model.Facility

/**
 * Sealed, so a when over an MAFacility can list all four subclasses without an else branch.
 */
sealed class MAFacility(
    open val dbId: String,
    open val name: String,
    open val oneSourceId: String,
    val type: String
) : Parcelable {

    data class MAPointOfInterest(
        override val dbId: String,
        override val name: String,
        override val oneSourceId: String
    ) : MAFacility(dbId, name, oneSourceId, Facility.FacilityDataType.POINT_OF_INTEREST.type) {
        /**
         * Zero because only strings are written and no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes three strings, and createFromParcel must read them in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(dbId)
                writeString(name)
                writeString(oneSourceId)
            }
        }

        /**
         * Named CREATOR because Android looks for a static field of that name to rebuild this
         * class from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<MAPointOfInterest> {
            /**
             * Each readString()!! throws a NullPointerException if the parcel holds null at that
             * position.
             */
            override fun createFromParcel(parcel: Parcel): MAPointOfInterest =
                with(parcel) {
                    MAPointOfInterest(
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }

            /**
             * The slots start as null and the caller fills them.
             */
            override fun newArray(size: Int): Array<MAPointOfInterest?> = arrayOfNulls(size)
        }
    }

    data class MAAttraction(
        override val dbId: String,
        override val name: String,
        override val oneSourceId: String,
        override val parkId: String,
        override val parkName: String,
        val imageUrl: String?,
        val height: String
    ) : MAFacility(dbId, name, oneSourceId, Facility.FacilityDataType.ATTRACTIONS.type), MAParkExperience {
        override fun describeContents(): Int = 0

        /**
         * Writes seven strings in a fixed order. imageUrl may be written as null, and it is the
         * only one read back without !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(dbId)
                writeString(name)
                writeString(oneSourceId)
                writeString(parkId)
                writeString(parkName)
                writeString(imageUrl)
                writeString(height)
            }
        }

        companion object CREATOR : Parcelable.Creator<MAAttraction> {
            override fun createFromParcel(parcel: Parcel): MAAttraction =
                with(parcel) {
                    // Arguments are matched by position: dbId, name, oneSourceId, parkId,
                    // parkName, imageUrl, height. A mismatched order would silently swap values,
                    // because every field is a String.
                    MAAttraction(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString(),
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<MAAttraction?> = arrayOfNulls(size)
        }
    }

    data class MAEntertainment(
        override val dbId: String,
        override val name: String,
        override val oneSourceId: String,
        override val parkId: String,
        override val parkName: String,
        val imageUrl: String?

    ) : MAFacility(dbId, name, oneSourceId, Facility.FacilityDataType.ENTERTAINMENT.type), MAParkExperience {
        override fun describeContents(): Int = 0

        /**
         * Same layout as MAAttraction without height, and the last field, imageUrl, may be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(dbId)
                writeString(name)
                writeString(oneSourceId)
                writeString(parkId)
                writeString(parkName)
                writeString(imageUrl)
            }
        }

        companion object CREATOR : Parcelable.Creator<MAEntertainment> {
            override fun createFromParcel(parcel: Parcel): MAEntertainment =
                with(parcel) {
                    MAEntertainment(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()
                    )
                }

            override fun newArray(size: Int): Array<MAEntertainment?> = arrayOfNulls(size)
        }
    }

    data class MAThemePark(
        override val dbId: String,
        override val name: String,
        override val oneSourceId: String
    ) : MAFacility(dbId, name, oneSourceId, Facility.FacilityDataType.THEME_PARK.type) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(dbId)
                writeString(name)
                writeString(oneSourceId)
            }
        }

        companion object CREATOR : Parcelable.Creator<MAThemePark> {
            override fun createFromParcel(parcel: Parcel): MAThemePark =
                with(parcel) {
                    MAThemePark(
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<MAThemePark?> = arrayOfNulls(size)
        }
    }
}
