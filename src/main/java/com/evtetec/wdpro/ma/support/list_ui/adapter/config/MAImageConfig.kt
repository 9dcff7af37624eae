package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import android.view.View
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import app.tracking.ActivityTracking

/**
 * Configuration class for the image view. Contains all data required to determine image's visual
 * properties.
 */
@ActivityTracking
data class MAImageConfig(
    val imageAssetType: MAAssetType,
    val imageSizeDp: Int,
    val visibility: Int = View.VISIBLE
)
