/*
 * Opacity as either a float fraction or an integer alpha; both variants are Parcelable.
 */
package com.evtetec.wdpro.ma.view_commons.opacity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MAOpacitySpec : Parcelable {

    @Parcelize
    data class MAOpacityAlphaPercentage(val percentage: Float) : MAOpacitySpec()

    @Parcelize
    data class MAOpacityPixelValue(val opacity: Int) : MAOpacitySpec()
}
