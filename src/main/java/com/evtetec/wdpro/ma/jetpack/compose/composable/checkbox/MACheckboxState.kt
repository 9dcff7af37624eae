/*
 * Maps each checkbox state to the peptasiaText character drawn for it, plus an icon color and a
 * fill color. Default, ActiveAndHover and Disabled share one character and differ only in their
 * colors.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.checkbox

import androidx.compose.ui.graphics.Color
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors

enum class MACheckboxState(val peptasiaText: String, val iconColor: Color, val fillColor: Color) {
    Default(
        peptasiaText = "\ue26c",
        iconColor = MAHyperionColors.coolGrey.color600,
        fillColor = Color.White
    ),
    ActiveAndHover(
        peptasiaText = "\ue26c",
        iconColor = MAHyperionColors.slate.color900,
        fillColor = Color.White
    ),
    Selected(
        peptasiaText = "\ue26d",
        iconColor = MAHyperionColors.green.color700,
        fillColor = Color.White
    ),
    Indeterminate(
        peptasiaText = "\ue26f",
        iconColor = MAHyperionColors.green.color700,
        fillColor = Color.White
    ),
    /**
     * The disabled states swap the white fill for coolGrey color100 and mute the icon to coolGrey
     * color400.
     */
    Disabled(
        peptasiaText = "\ue26c",
        iconColor = MAHyperionColors.coolGrey.color400,
        fillColor = MAHyperionColors.coolGrey.color100
    ),
    SelectedDisabled(
        peptasiaText = "\ue26e",
        iconColor = MAHyperionColors.coolGrey.color400,
        fillColor = MAHyperionColors.coolGrey.color100
    )
}
