/*
 * Parcelable spec that MAColorDrawableFactory turns into a solid ColorDrawable.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import androidx.annotation.ColorInt

import kotlinx.parcelize.Parcelize

@Parcelize
data class MAColorDrawableSpec(
  @ColorInt
  val color: Int
) : MADrawableSpec
