/*
 * Fills asset URL templates from the device's resources. A null URL returns null.
 */
package com.evtetec.wdpro.mmdp.data.utils

import android.content.Context
import com.evtetec.wdpro.ma.support.core.extensions.getDeviceDpi
import javax.inject.Inject

class AssetUrlHelperImpl @Inject constructor(
    private val context: Context
) : AssetUrlHelper {

    /**
     * Every "{fileName}" is replaced by the device DPI string, then every "{type}" by the given
     * type, such as "png". A URL without placeholders comes back unchanged.
     */
    override fun modifyUrlBasedOnDPIAndType(url: String?, type: String): String? = url?.replace(FILE_NAME_TEMPLATE, context.resources.getDeviceDpi())
        ?.replace(FILE_TYPE_TEMPLATE, type)

    companion object {
        private const val FILE_NAME_TEMPLATE = "{fileName}"
        private const val FILE_TYPE_TEMPLATE = "{type}"
    }
}
