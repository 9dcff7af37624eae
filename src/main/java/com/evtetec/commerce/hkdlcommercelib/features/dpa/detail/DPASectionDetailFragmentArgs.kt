/*
 * Packs and unpacks the three arguments of the DPA section detail screen: the section array, the
 * anchor section and the isSinglePOIOrNull flag. toBundle and toSavedStateHandle write each value
 * under the keys "sections", "anchor" and "isSinglePOIOrNull", and fromBundle and
 * fromSavedStateHandle read those same keys back, so the key strings in the writers and readers
 * must stay matched. Every argument is required, and a missing key or a null value makes the
 * readers throw IllegalArgumentException.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evtetec.commerce.hkdlcommercelib.models.ui.DPADetailSection
import java.io.Serializable

/**
 * Holds the arguments as immutable values; all three are non-null and have no defaults, so callers
 * must supply each one.
 */
data class DPASectionDetailFragmentArgs(
    val sections: Array<DPADetailSection>,
    val anchor: DPADetailSection,
    val isSinglePOIOrNull: Boolean,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The section array always goes in as a Parcelable array, with no Serializable branch like
        // the anchor's, and fromBundle reads it back with getParcelableArray.
        result.putParcelableArray("sections", this.sections)
        // Picks how to store the anchor by checking at runtime which interface DPADetailSection
        // implements; Parcelable is tried first, so a type implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
            result.putParcelable("anchor", this.anchor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
            result.putSerializable("anchor", this.anchor as Serializable)
        } else {
            // Reached only if DPADetailSection implements neither interface, in which case no
            // Bundle can be built.
            throw UnsupportedOperationException(DPADetailSection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("isSinglePOIOrNull", this.isSinglePOIOrNull)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The array is stored as is; fromSavedStateHandle reads it back as Array<Parcelable> and
        // casts each element.
        result["sections"] = this.sections
        if (Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
            result["anchor"] = this.anchor as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
            result["anchor"] = this.anchor as Serializable
        } else {
            throw UnsupportedOperationException(DPADetailSection::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result["isSinglePOIOrNull"] = this.isSinglePOIOrNull
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DPASectionDetailFragmentArgs {
            // Sets the class loader before any read so the Bundle can unmarshal DPADetailSection
            // instances from this library's classes.
            bundle.setClassLoader(DPASectionDetailFragmentArgs::class.java.classLoader)
            val __sections: Array<DPADetailSection>
            if (bundle.containsKey("sections")) {
                // getParcelableArray yields Array<Parcelable>, so each element is cast to
                // DPADetailSection; an element of another type fails here with ClassCastException.
                val __sectionsBundle: Array<DPADetailSection>? = bundle.getParcelableArray("sections") ?.map { parcel -> parcel as DPADetailSection } ?.toTypedArray()
                if (__sectionsBundle == null) {
                    throw IllegalArgumentException("Argument \"sections\" is marked as non-null but was passed a null value.")
                }
                __sections = __sectionsBundle
            } else {
                throw IllegalArgumentException("Required argument \"sections\" is missing and does not have an android:defaultValue")
            }
            val __anchor: DPADetailSection
            if (bundle.containsKey("anchor")) {
                // Repeats the writers' interface check, so a type that cannot be stored fails on
                // reading with the same message.
                if (!Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java) && !Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
                    throw UnsupportedOperationException(DPADetailSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The untyped get is cast to a nullable DPADetailSection, so a stored null reaches
                // the elvis and throws IllegalArgumentException instead of failing the cast.
                __anchor = bundle.get("anchor") as DPADetailSection? ?: throw IllegalArgumentException("Argument \"anchor\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"anchor\" is missing and does not have an android:defaultValue")
            }
            val __isSinglePOIOrNull: Boolean
            if (bundle.containsKey("isSinglePOIOrNull")) {
                // containsKey is checked first because getBoolean returns false for a missing key,
                // which would hide an absent argument.
                __isSinglePOIOrNull = bundle.getBoolean("isSinglePOIOrNull")
            } else {
                throw IllegalArgumentException("Required argument \"isSinglePOIOrNull\" is missing and does not have an android:defaultValue")
            }
            return DPASectionDetailFragmentArgs(__sections, __anchor, __isSinglePOIOrNull)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DPASectionDetailFragmentArgs {
            val __sections: Array<DPADetailSection>
            if (savedStateHandle.contains("sections")) {
                // Read as Array<Parcelable> to match what toSavedStateHandle stored, then
                // converted element by element below.
                val __sectionsBundle: Array<Parcelable>? = savedStateHandle["sections"]
                if (__sectionsBundle == null) {
                    throw IllegalArgumentException("Argument \"sections\" is marked as non-null but was passed a null value")
                }
                __sections = __sectionsBundle.map { parcel -> parcel as DPADetailSection }.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"sections\" is missing and does not have an android:defaultValue")
            }
            val __anchor: DPADetailSection
            if (savedStateHandle.contains("anchor")) {
                if (!Parcelable::class.java.isAssignableFrom(DPADetailSection::class.java) && !Serializable::class.java.isAssignableFrom(DPADetailSection::class.java)) {
                    throw UnsupportedOperationException(DPADetailSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __anchor = savedStateHandle.get<DPADetailSection>("anchor") ?: throw IllegalArgumentException("Argument \"anchor\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"anchor\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because the handle's get returns Boolean?. After the null check
            // below, smart casting lets it pass to the constructor as Boolean.
            val __isSinglePOIOrNull: Boolean?
            if (savedStateHandle.contains("isSinglePOIOrNull")) {
                __isSinglePOIOrNull = savedStateHandle["isSinglePOIOrNull"]
                if (__isSinglePOIOrNull == null) {
                    throw IllegalArgumentException("Argument \"isSinglePOIOrNull\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isSinglePOIOrNull\" is missing and does not have an android:defaultValue")
            }
            return DPASectionDetailFragmentArgs(__sections, __anchor, __isSinglePOIOrNull)
        }
    }
}
