package com.evtetec.wdpro.ma.jetpack.compose.composable.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAAssetComposable
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography

/**
 * A versatile button composable that supports multiple styles and configurations.
 * 
 * This composable provides a flexible way to create buttons with different:
 * - Button types (primary, secondary, tertiary, outlined)
 * - Optional leading icon next to the text
 * - Styling configurations (shape, stroke, padding, elevation)
 * - Accessibility features
 * 
 * Clicks are debounced: a click within [debounceDelay] milliseconds of the last accepted click is ignored.
 * 
 * Usage example:
 * 
 * ```kotlin
 * // Simple text button
 * MAHyperionButtonComposable(
 *     buttonType = MAHyperionButtonType.PRIMARY,
 *     onClick = { /* handle click */ },
 *     textConfiguration = MAHyperionButtonTextContentConfiguration(
 *         text = "Click Me"
 *     )
 * )
 * ```
 *
 * @param modifier The modifier to be applied to the button
 * @param buttonType The type of button to display (PRIMARY, SECONDARY, TERTIARY, OUTLINED)
 * @param isEnabled Whether the button is enabled (default: true)
 * @param buttonConfiguration Configuration for button styling and layout (default: MAHyperionButtonConfiguration())
 * @param contentDescription Button description for accessibility/semantics (default: null)
 * @param textConfiguration Configuration for the text content and styling
 * @param iconConfiguration Configuration for the icon shown before the text (null for no icon)
 * @param onClick Callback invoked when the button is clicked
 * @param debounceDelay Debounce delay in milliseconds to prevent rapid multiple clicks (default: 1000)
 * @param elevation The elevation to be applied to the button (default: ButtonDefaults.elevation())
 *
 */
@Composable
fun MAHyperionButtonComposable(
    modifier: Modifier = Modifier,
    buttonType: MAHyperionButtonType,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    buttonConfiguration: MAHyperionButtonConfiguration = MAHyperionButtonConfiguration(),
    contentDescription: String? = null,
    textConfiguration: MAHyperionButtonTextContentConfiguration,
    iconConfiguration: MAHyperionButtonIconConfiguration? = null,
    debounceDelay: Long = 1000L,
    elevation: ButtonElevation = ButtonDefaults.elevation()
) {
    // The same source is handed to the button below, so pressedState follows this button's own
    // touches and drives its colours.
    val interactionSource = remember { MutableInteractionSource() }
    val pressedState by interactionSource.collectIsPressedAsState()
    // Starting at 0 makes the first click always pass, because the current time is far past 0 plus
    // any usual delay.
    var lastClickTime by remember { mutableStateOf(0L) }

    // Keyed on debounceDelay and onClick so a new delay or callback takes effect, while
    // lastClickTime lives in its own remember and survives that rebuild, keeping the window
    // intact. With a 1000 ms delay, clicks at 5000, 5600 and 6000 run, skip, then run, since the
    // test is >=.
    val debounceClick = remember(debounceDelay, onClick) {
        {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= debounceDelay) {
                // Only accepted clicks move the window; ignored clicks do not extend it, so steady
                // tapping still fires once per debounceDelay. A delay of zero or below lets every
                // click through.
                lastClickTime = currentTime
                onClick()
            }
        }
    }

    val buttonModifier = modifier.let { baseModifier ->
        if (contentDescription != null) {
            // The visible text clears its own semantics, so when a description is given it is the
            // button's spoken label.
            baseModifier.semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            }
        } else {
            baseModifier
        }
    }

    // Both branches pass the same arguments; the only difference is OutlinedButton versus Button.
    if (buttonType is MAHyperionButtonType.OUTLINED) {
        OutlinedButton(
            onClick = debounceClick,
            modifier = buttonModifier,
            enabled = isEnabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = buttonConfiguration.shape,
            border = BorderStroke(
                buttonConfiguration.strokeWidth,
                SolidColor(
                    getStrokeColor(
                        buttonType,
                        pressedState,
                        isEnabled
                    )
                )
            ),
            colors = getButtonColors(buttonType, pressedState),
            contentPadding = buttonConfiguration.contentPadding,
            content = {
                ButtonIcon(
                    iconConfiguration = iconConfiguration
                )
                ButtonText(textConfiguration = textConfiguration)
            }
        )

    } else {
        Button(
            onClick = debounceClick,
            modifier = buttonModifier,
            enabled = isEnabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = buttonConfiguration.shape,
            border = BorderStroke(
                buttonConfiguration.strokeWidth,
                SolidColor(
                    getStrokeColor(
                        buttonType,
                        pressedState,
                        isEnabled,
                    )
                )
            ),
            colors = getButtonColors(buttonType, pressedState),
            contentPadding = buttonConfiguration.contentPadding,
            content = {
                ButtonIcon(
                    iconConfiguration = iconConfiguration
                )
                ButtonText(textConfiguration = textConfiguration)

            }
        )
    }
}

@Composable
private fun RowScope.ButtonIcon(
    iconConfiguration: MAHyperionButtonIconConfiguration?
) {
    // Nothing is drawn for a null configuration, spacer included, so text-only buttons get no
    // leading gap.
    iconConfiguration?.let {
        // align needs RowScope, which is why this is an extension on it. iconSize is a plain
        // number turned into dp here, while iconSpacing is already a Dp.
        MAAssetComposable(
            modifier = Modifier.align(Alignment.CenterVertically).size(iconConfiguration.iconSize.dp),
            assetType = iconConfiguration.assetType
        )
        Spacer(modifier = Modifier.size(iconConfiguration.iconSpacing))
    }
}

@Composable
private fun ButtonText(
    textConfiguration: MAHyperionButtonTextContentConfiguration
) {
    // Semantics are cleared here so the text is not read on top of the button's
    // contentDescription.
    Text(
        text = textConfiguration.text,
        modifier = Modifier.clearAndSetSemantics { },
        style = MAHyperionTypography.getTextStyle(
            fontWeight = textConfiguration.fontWeight,
            fontSize = textConfiguration.fontSize,
            fontFamily = textConfiguration.fontFamily
        )
    )
}

@Composable
private fun getButtonColors(
    type: MAHyperionButtonType,
    pressedState: Boolean
): MAHyperionButtonColors {
    val style = type.backgroundColorStates
    val toTextColor = type.contentColorStates

    // The pressed colours replace the enabled ones only while a press is active. The disabled pair
    // is applied by the button itself when enabled is false, so pressedState does not affect it.
    return MAHyperionButtonColors(
        containerColor = if (pressedState) style.pressed else style.enabled,
        contentColor = if (pressedState) toTextColor.pressed else toTextColor.enabled,
        disabledContainerColor = style.disabled,
        disabledContentColor = toTextColor.disabled
    )
}


@Composable
private fun getStrokeColor(type: MAHyperionButtonType, pressedState: Boolean, isEnabled: Boolean) =
    when {
        // Pressed is checked first so it wins over the enabled and disabled colours; moving it
        // below isEnabled would keep the enabled stroke while pressed.
        pressedState -> {
            type.strokeColorStates.pressed
        }

        isEnabled -> {
            type.strokeColorStates.enabled
        }

        else -> {
            type.strokeColorStates.disabled
        }
    }

/**
 * Shows enabled and disabled states for PRIMARY, SECONDARY and TERTIARY; the first SECONDARY also
 * sets all elevations to zero.
 */
@Preview
@Composable
fun previewButton() {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        MAHyperionButtonComposable(
            buttonType = MAHyperionButtonType.PRIMARY,
            onClick = {},
            isEnabled = true,
            textConfiguration = MAHyperionButtonTextContentConfiguration(text = "Primary Button Enabled")
        )

// Primary Button - Disabled
        MAHyperionButtonComposable(
            buttonType = MAHyperionButtonType.PRIMARY,
            onClick = { },
            isEnabled = false,
            textConfiguration = MAHyperionButtonTextContentConfiguration(text = "Primary Button Disabled")
        )

// Secondary Button - Enabled
        MAHyperionButtonComposable(
            buttonType = MAHyperionButtonType.SECONDARY,
            onClick = { },
            isEnabled = true,
            textConfiguration = MAHyperionButtonTextContentConfiguration(text = "Secondary Button Enabled"),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
        )

// Secondary Button - Disabled
        MAHyperionButtonComposable(
            buttonType = MAHyperionButtonType.SECONDARY,
            onClick = { },
            isEnabled = false,
            textConfiguration = MAHyperionButtonTextContentConfiguration(text = "Secondary Button Disabled")
        )

// Tertiary Button - Enabled
        MAHyperionButtonComposable(
            buttonType = MAHyperionButtonType.TERTIARY,
            onClick = { },
            isEnabled = true,
            textConfiguration = MAHyperionButtonTextContentConfiguration(text = "Tertiary Button Enabled")
        )

// Tertiary Button - Disabled
        MAHyperionButtonComposable(
            buttonType = MAHyperionButtonType.TERTIARY,
            onClick = { },
            isEnabled = false,
            textConfiguration = MAHyperionButtonTextContentConfiguration(text = "Tertiary Button Disabled")
        )
    }
}
