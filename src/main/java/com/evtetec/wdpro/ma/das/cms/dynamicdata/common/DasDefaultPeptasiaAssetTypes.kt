package com.evtetec.wdpro.ma.das.cms.dynamicdata.common

import com.evtetec.wdpro.ma.das.cms.R
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

/**
 * Shared icon assets. Each pairs a Peptasia font glyph with a color resource, so one glyph can
 * appear in more than one color.
 */
object DasDefaultPeptasiaAssetTypes {
    val violetInformationIcon = MAAssetType.MAImageAsset(
        type = MAImageAssetType.MAPeptasiaIcon(
            unicode = "\ue33a", // information-logo
            color = MAColorType.MAResourceColor(R.color.hyperion_violet_900)
        )
    )

    val orangeWarningIcon = MAAssetType.MAImageAsset(
        type = MAImageAssetType.MAPeptasiaIcon(
            unicode = "\ue240", // warning
            color = MAColorType.MAResourceColor(R.color.hyperion_orange_700)
        )
    )

    val placeHolder = MAAssetType.MAImageAsset(
        type = MAImageAssetType.MAPeptasiaIcon(
            unicode = "\uf8fe",
            color = MAColorType.MAResourceColor(R.color.hyperion_cool_gray_700)
        )
    )

    val checkMark = MAAssetType.MAImageAsset(
        type = MAImageAssetType.MAPeptasiaIcon(
            unicode = "\ue241", // checkmark logo
            color = MAColorType.MAResourceColor(R.color.hyperion_green_700)
        )
    )

    /**
     * This uses the same glyph as orangeWarningIcon. Only the color resource differs.
     */
    val greyWarning = MAAssetType.MAImageAsset(
        type = MAImageAssetType.MAPeptasiaIcon(
            unicode = "\ue240", // warning
            color = MAColorType.MAResourceColor(R.color.hyperion_cool_gray_700)
        )
    )

    val upArrow = MAAssetType.MAImageAsset(
        type = MAImageAssetType.MAPeptasiaIcon(
            unicode = "\ue33c", // arrow-logo_up
            color = MAColorType.MAResourceColor(R.color.hyperion_blue_700)
        )
    )
}
