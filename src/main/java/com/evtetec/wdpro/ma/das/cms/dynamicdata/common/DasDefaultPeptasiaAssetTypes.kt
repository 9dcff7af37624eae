/*
 * Provides a fixed set of reusable image assets, each a Peptasia icon glyph paired with a color
 * resource, so screens share one definition per icon instead of building their own.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common

import com.evtetec.wdpro.ma.das.cms.R
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

/**
 * As a Kotlin object, each asset is created once, when the object is first accessed, and the same
 * instance is returned on every later read.
 */
object DasDefaultPeptasiaAssetTypes {
    val violetInformationIcon = MAAssetType.MAImageAsset(
        imageType = MAImageAssetType.MAPeptasiaIcon(
            peptasiaText = "\ue33a", // information-logo
            colorType = MAColorType.MAResourceColor(R.color.hyperion_violet_900)
        )
    )

    /**
     * Uses the same glyph as greyWarning; only the color resource differs.
     */
    val orangeWarningIcon = MAAssetType.MAImageAsset(
        imageType = MAImageAssetType.MAPeptasiaIcon(
            peptasiaText = "\ue240", // warning
            colorType = MAColorType.MAResourceColor(R.color.hyperion_orange_700)
        )
    )

    /**
     * Uses the same cool gray color resource as greyWarning, with a different glyph.
     */
    val placeHolder = MAAssetType.MAImageAsset(
        imageType = MAImageAssetType.MAPeptasiaIcon(
            peptasiaText = "\uf8fe",
            colorType = MAColorType.MAResourceColor(R.color.hyperion_cool_gray_700)
        )
    )

    val checkMark = MAAssetType.MAImageAsset(
        imageType = MAImageAssetType.MAPeptasiaIcon(
            peptasiaText = "\ue241", // checkmark logo
            colorType = MAColorType.MAResourceColor(R.color.hyperion_green_700)
        )
    )

    val greyWarning = MAAssetType.MAImageAsset(
        imageType = MAImageAssetType.MAPeptasiaIcon(
            peptasiaText = "\ue240", // warning
            colorType = MAColorType.MAResourceColor(R.color.hyperion_cool_gray_700)
        )
    )

    /**
     * Blue is the only color in this set not shared with another asset here.
     */
    val upArrow = MAAssetType.MAImageAsset(
        imageType = MAImageAssetType.MAPeptasiaIcon(
            peptasiaText = "\ue33c", // arrow-logo_up
            colorType = MAColorType.MAResourceColor(R.color.hyperion_blue_700)
        )
    )
}
