package com.evtetec.wdpro.ma.jetpack.compose.composable.error_banner

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// One button per kind of error banner, each calling the action that shows that banner.
@Composable
internal fun MAErrorBannerHelperButtons(
    showMessageBanner: () -> Unit,
    showTitleMessageBanner: () -> Unit,
    showCloseMessageBanner: () -> Unit,
    showCloseAndRetryMessageBanner: () -> Unit
) {
    // Column stacks the buttons vertically. Each onClick is the caller's lambda passed straight
    // through, so this composable keeps no state of its own.
    Column {
        Button(onClick = showMessageBanner) {
            Text("Error - Message Banner")
        }
        Button(onClick = showTitleMessageBanner) {
            Text("Error - Title Message Banner")
        }
        Button(onClick = showCloseMessageBanner) {
            Text("Error - Close Message Banner")
        }
        Button(onClick = showCloseAndRetryMessageBanner) {
            Text("Error - Close and Retry Message Banner")
        }
    }
}
