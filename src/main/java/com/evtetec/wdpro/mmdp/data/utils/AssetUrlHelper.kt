/*
 * Contract for filling an asset URL template with the device density and file type.
 */
package com.evtetec.wdpro.mmdp.data.utils

interface AssetUrlHelper {

    fun modifyUrlBasedOnDPIAndType(url: String?, type: String = DEFAULT_ASSET_TYPE): String?

    companion object {
        const val DEFAULT_ASSET_TYPE = "png"
    }
}
