/*
 * Embeds a platform WebView in Compose.
 */
package com.evtetec.hkdlreservation.view.common

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebView(modifier: Modifier, url: String) {
    AndroidView(
        factory = { context ->
            WebView(context)
        },
        modifier = modifier,
    ) { view ->
        view.loadUrl(url)
    }
}
