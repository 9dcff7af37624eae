package com.evtetec.wdpro.ma.support.images

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableSpec

sealed class MAImageAssetType: Parcelable {
  /**
   * Represents a parcelable object that allows you to pass a resource specifier to a loader image.
   * All resource specifier must be included here for Parcelization support
   */

  /**
   * Represents a parcelable object that allows you to pass a Url to an image loader.
   */
  data class MAImageUrl(val url: String,
                        @DrawableRes val placeholderResId: Int? = null,
                        val sizeInDp: Float? = null,
                        val placeholderSpec: MADrawableSpec? = null): MAImageAssetType() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(url)
      // Each nullable primitive is written as a 0/1 presence flag followed by the value only when
      // present. createFromParcel reads the fields back in this same order, so any reordering here
      // must be mirrored there.
      if (placeholderResId == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(placeholderResId)
      }
      if (sizeInDp == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeFloat(sizeInDp)
      }
      // writeParcelable also accepts null, so the placeholder spec needs no presence flag of its
      // own.
      parcel.writeParcelable(placeholderSpec, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<MAImageUrl> {
      override fun createFromParcel(parcel: Parcel): MAImageUrl {
        // Arguments are evaluated left to right, which keeps the reads in step with writeToParcel.
        // The url was written non-null, hence the assertion.
        return MAImageUrl(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readParcelable<MADrawableSpec>(MAImageUrl::class.java.classLoader))
      }

      override fun newArray(size: Int): Array<MAImageUrl?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Represents a parcelable object that allows you to pass a drawable resource to an image loader.
   */
  data class MAResourceImage(@DrawableRes val resourceId: Int,
                             val sizeInDp: Float? = null): MAImageAssetType() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(resourceId)
      if (sizeInDp == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeFloat(sizeInDp)
      }
    }

    companion object CREATOR : Parcelable.Creator<MAResourceImage> {
      override fun createFromParcel(parcel: Parcel): MAResourceImage {
        return MAResourceImage(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat())
      }

      override fun newArray(size: Int): Array<MAResourceImage?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Represents a parcelable object that allows you to pass a Peptasia icon to be rendered by Peptasia.
   */
  data class MAPeptasiaIcon(val peptasiaText: String,
                            val size: Float = DEFAULT_ICON_SIZE,
                            val colorType: MAColorType? = null): MAImageAssetType() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(peptasiaText)
      // Size is non-null (default 18), so it is written without a presence flag.
      parcel.writeFloat(size)
      parcel.writeParcelable(colorType, flags)
    }

    companion object {
      private const val DEFAULT_ICON_SIZE = 18f

      @JvmField
      val CREATOR = object : Parcelable.Creator<MAPeptasiaIcon> {
        override fun createFromParcel(parcel: Parcel): MAPeptasiaIcon {
          return MAPeptasiaIcon(
                  parcel.readString()!!,
                  parcel.readFloat(),
                  parcel.readParcelable<MAColorType>(MAPeptasiaIcon::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<MAPeptasiaIcon?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
