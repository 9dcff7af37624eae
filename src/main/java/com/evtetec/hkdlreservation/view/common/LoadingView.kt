/*
 * Embeds the LoadingSpinner view in Compose. The animation starts in the factory, which runs only
 * when the view is first created.
 */
package com.evtetec.hkdlreservation.view.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.wdpro.support.widget.LoadingSpinner

@Composable
fun LoadingView(modifier: Modifier) {
    AndroidView(
        factory = { context ->
            LoadingSpinner(context).apply {
                playAnimation()
            }
        },
        modifier = modifier
    )
}
