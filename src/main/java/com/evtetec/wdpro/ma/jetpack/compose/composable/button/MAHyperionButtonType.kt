/*
 * Defines the color schemes for Hyperion buttons. Each type bundles three
 * MAHyperionColorSelectionStates, one each for content, background and stroke, and each of those
 * holds an enabled, a pressed and a disabled color. The four objects are fixed presets, while
 * OUTLINED takes all three sets from the caller.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.button

import androidx.compose.ui.graphics.Color
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors

sealed class MAHyperionButtonType(
    open val contentColorStates: MAHyperionColorSelectionStates,
    open val backgroundColorStates: MAHyperionColorSelectionStates,
    open val strokeColorStates: MAHyperionColorSelectionStates
) {
    /**
     * Only enabled is passed for content, so the defaults keep it white in every state; background
     * and stroke share one blue triplet, so the border blends into the fill.
     */
    object PRIMARY : MAHyperionButtonType(
        contentColorStates = MAHyperionColorSelectionStates(Color.White),
        backgroundColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color700, MAHyperionColors.blue.color900, MAHyperionColors.blue.color300),
        strokeColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color700, MAHyperionColors.blue.color900, MAHyperionColors.blue.color300)
    )

    /**
     * Inverts on press: the white fill with blue text becomes a color900 fill with white text, and
     * the disabled state keeps the white fill with light blue text.
     */
    object SECONDARY : MAHyperionButtonType(
        contentColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color700, Color.White, MAHyperionColors.blue.color300),
        backgroundColorStates = MAHyperionColorSelectionStates(Color.White, MAHyperionColors.blue.color900, Color.White),
        strokeColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color700, MAHyperionColors.blue.color900, MAHyperionColors.blue.color300)
    )

    /**
     * The disabled background and stroke both use color100, the same color as the enabled
     * background, so the border fades into the fill when disabled.
     */
    object TERTIARY : MAHyperionButtonType(
        contentColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color800, Color.White, MAHyperionColors.blue.color300),
        backgroundColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color100, MAHyperionColors.blue.color900, MAHyperionColors.blue.color100),
        strokeColorStates = MAHyperionColorSelectionStates(MAHyperionColors.blue.color700, MAHyperionColors.blue.color900, MAHyperionColors.blue.color100)
    )

    /**
     * Same pattern as PRIMARY but in green, with color200 rather than color300 for the disabled
     * state.
     */
    object TRANSACTIONAL : MAHyperionButtonType(
        contentColorStates = MAHyperionColorSelectionStates(Color.White),
        backgroundColorStates = MAHyperionColorSelectionStates(MAHyperionColors.green.color700, MAHyperionColors.green.color900, MAHyperionColors.green.color200),
        strokeColorStates = MAHyperionColorSelectionStates(MAHyperionColors.green.color700, MAHyperionColors.green.color900, MAHyperionColors.green.color200)
    )

    /**
     * The overriding vals are passed straight to the base constructor; as a data class, two
     * instances with equal colors compare equal.
     */
    data class OUTLINED(
        override val contentColorStates: MAHyperionColorSelectionStates,
        override val backgroundColorStates: MAHyperionColorSelectionStates,
        override val strokeColorStates: MAHyperionColorSelectionStates
    ) : MAHyperionButtonType(contentColorStates, backgroundColorStates, strokeColorStates)
}
