/*
 * Holds the settings for a full-screen loader. The caller must supply the layout config and crash
 * helper. Background color, a pixel opacity value of 255 and a fade animation style are defaults.
 */
package com.evtetec.wdpro.ma.support.ma_loader

import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.view_commons.opacity.MAOpacitySpec

data class MAFullScreenLoaderConfig(
  val loaderLayoutConfig: MALoaderLayout.Config,
  val backgroundColor: MAColorType = MAColorType.MAResourceColor(R.color.white),
  val backgroundColorOpacity: MAOpacitySpec = MAOpacitySpec.MAOpacityPixelValue(255),
  val loaderAnimationStyle: Int = R.style.DefaultFadeinAndOutAnimation,
  val crashHelper: CrashHelper
)
