/*
 * Opens the find-on-map deep link for a SKU by firing a view intent from the fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.content.Intent
import android.net.Uri
import com.evtetec.commerce.hkdlcommercelib.constants.DeeplinkConstants
import kotlinx.coroutines.CoroutineScope

internal class FindOnMapLauncher(
    private val scope: CoroutineScope,
    private val fragment: ProductDetailFragment
) {

    suspend operator fun invoke(sku: String) {
        // If no activity handles the link or the fragment is detached, the exception is caught and
        // ignored.
        runCatching {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(DeeplinkConstants().getFindOnMapDeeplink(sku))
                )
            )
        }
    }
}
