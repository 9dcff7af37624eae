/*
 * Parcelable description of a font-icon drawable for MAPeptasiaDrawableFactory; only icon text,
 * size and color are required, with no background, CENTER gravity and no cropping by default.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.view.Gravity

import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy

import kotlinx.parcelize.Parcelize

@Parcelize
data class MAPeptasiaDrawableSpec(
    val peptasiaIcon: String,
    val sizeInDp: Float,
    val color: Int,
    val backgroundColor: Int? = null,
    val gravity: Int = Gravity.CENTER,
    val cropStrategy: MAImageCropStrategy = MAImageCropStrategy.NONE
): MADrawableSpec
