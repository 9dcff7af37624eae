/*
 * Models a drawable as either an Android drawable resource id or a wrapped MADrawableSpec, both
 * Parcelable through @Parcelize.
 */
package com.evtetec.wdpro.ma.support.images

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableSpec
import kotlinx.parcelize.Parcelize

sealed class MADrawable : Parcelable {
    @Parcelize
    data class MADrawableRes(@DrawableRes val resourceId: Int) : MADrawable()

    @Parcelize
    data class MADrawableSpecWrapper(val drawableSpec: MADrawableSpec) : MADrawable()
}
