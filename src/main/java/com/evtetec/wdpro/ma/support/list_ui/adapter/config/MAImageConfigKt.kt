/*
 * Builds and applies the settings of an asset image view. getMAImageConfig picks a crop strategy
 * and a size resource for an asset. applyImageConfig then draws that asset and makes the view
 * square.
 */
@file:JvmName("MAImageConfigKt")

package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.view_commons.R

fun MAAssetView.applyImageConfig(config: MAImageConfig) {
    drawAsset(config.imageAssetType)
    // imageSizeDp is used as a dimension resource id, not a raw dp count, and is resolved to whole
    // pixels. That one value sets both sides.
    val radiusDimension = resources.getDimensionPixelSize(config.imageSizeDp)
    // The view must already have layout params, or this line throws.
    layoutParams.height = radiusDimension
    layoutParams.width = radiusDimension
    visibility = config.visibility
}

/**
 * Only image assets get a new crop strategy; any other asset type is passed through as it is.
 */
fun MAAssetType.getMAImageConfig(usesAdmissionTypeIcons: Boolean): MAImageConfig =
    if (usesAdmissionTypeIcons) {
        MAImageConfig(
            (this as? MAAssetType.MAImageAsset)?.copy(
                cropStrategy = MAImageCropStrategy.NONE
            ) ?: this,
            R.dimen.ma_admission_icon_size
        )
    } else {
        MAImageConfig(
            (this as? MAAssetType.MAImageAsset)?.copy(
                cropStrategy = MAImageCropStrategy.CIRCULAR
            ) ?: this,
            R.dimen.ma_character_avatar_size
        )
    }
