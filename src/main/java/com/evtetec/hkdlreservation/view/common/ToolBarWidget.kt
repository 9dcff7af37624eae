/*
 * Embeds HKDLToolbar in Compose with a close-style navbar. The title is applied only in the
 * factory, so a later title change does not update it.
 */
package com.evtetec.hkdlreservation.view.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.hkdlcore.views.components.NavbarType

@Composable
fun ToolBarWidget(modifier: Modifier, title: String?) {
    AndroidView(
        factory = { context ->
            HKDLToolbar(context).apply {
                // A null title is shown as an empty string.
                setNavbarType(NavbarType.Close(title ?: ""))
            }
        },
        modifier = modifier
    )
}
