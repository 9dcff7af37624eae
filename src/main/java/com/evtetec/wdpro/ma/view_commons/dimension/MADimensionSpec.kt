/*
 * Describes one length in dp, in whole pixels or as a dimension resource, as a parcelable value
 * that a transformer can resolve to pixels.
 */
package com.evtetec.wdpro.ma.view_commons.dimension

import android.os.Parcelable
import androidx.annotation.DimenRes
import androidx.annotation.Px
import kotlinx.parcelize.Parcelize

sealed class MADimensionSpec : Parcelable {
    @Parcelize
    data class MADimensionInDp(val dp: Float) : MADimensionSpec()

    @Parcelize
    data class MADimensionInPx(@Px val px: Int) : MADimensionSpec()

    @Parcelize
    data class MADimensionRes(@DimenRes val ref: Int) : MADimensionSpec()
}
