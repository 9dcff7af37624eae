/*
 * Draws the close drawable as a Material Icon, tinted with the hyperion_blue_700 colour resource.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.evtetec.commerce.hkdlcommercelib.R

/** The reward page's close mark (the close button's content). */
@Composable
internal fun CloseButtonIcon() {
    // A null contentDescription leaves the icon without an accessibility description of its own.
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = colorResource(R.color.hyperion_blue_700)
    )
}
