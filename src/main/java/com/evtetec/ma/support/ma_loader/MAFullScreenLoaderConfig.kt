/*
 * Settings for MAFullScreenLoaderFragment.create: the loader layout and crash helper must be
 * given, while background color, opacity and animation style default to white, pixel value 255 and
 * a fade style.
 */
package com.evtetec.ma.support.ma_loader

import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.ma_loader.R
import com.evtetec.wdpro.ma.view_commons.opacity.MAOpacitySpec
import app.tracking.CrashHelper

data class MAFullScreenLoaderConfig(
    val loaderLayoutConfig: MALoaderLayout.Config,
    val backgroundColor: MAColorType = MAColorType.MAResourceColor(R.color.white),
    val backgroundColorOpacity: MAOpacitySpec = MAOpacitySpec.MAOpacityPixelValue(255),
    val loaderAnimationStyle: Int = R.style.DefaultFadeinAndOutAnimation,
    val crashHelper: CrashHelper
)
