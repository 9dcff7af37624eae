/*
 * Opens any URI with a view intent through the fragment's context.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

internal class OpenUrlLauncher(
    private val scope: CoroutineScope,
    private val fragment: ProductDetailFragment
) {

    suspend operator fun invoke(uri: String) {
        // A detached fragment does nothing, and errors such as no matching activity are swallowed.
        runCatching {
            fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
    }
}
