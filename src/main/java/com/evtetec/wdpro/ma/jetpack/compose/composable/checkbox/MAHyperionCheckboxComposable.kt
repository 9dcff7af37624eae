package com.evtetec.wdpro.ma.jetpack.compose.composable.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtetec.wdpro.ma.jetpack.compose.composable.MAPeptasiaComposable
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType

/**
 * MA Hyperion Checkbox for Boolean Checked state
 *
 * @param modifier Modifier to apply to this layout node.
 * @param checked Whether or not this checkbox is checked.
 * @param onCheckedChange Callback to be invoked when checkbox is clicked. If null, then this
 * Checkbox will not be clickable. If set, this is equivalent to onClick and the accessibility
 * services will perform this action when this checkbox is selected.
 * @param enabled Controlled the enabled state of this checkbox. When `false`, this component will
 * not respond to user input, and it will appear visually disabled and disabled to accessibility
 * services.
 */
@Composable
fun MAHyperionCheckboxComposable(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true
) {
    // true maps to On and false to Off, so this overload never shows Indeterminate.
    val state = ToggleableState(checked)
    val onClick = if (onCheckedChange != null) {
        {
            // The callback receives the opposite of the value captured at this composition. The
            // view only changes once the caller passes the new value back in as `checked`.
            onCheckedChange(!checked)
        }
    } else null
    MAHyperionTriStateCheckboxComposable(
        modifier = modifier,
        state = state,
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * MA Hyperion Checkbox for MACheckbox state class
 *
 * This Checkbox component is designed to display a [MACheckboxState]. For a more
 * detailed explanation on customization please refer to the [MACheckboxState] class.
 *
 * @param modifier Modifier to apply to this layout node.
 * @param state Description of what this checkbox displays.
 * @param onClick Callback to be invoked when checkbox is clicked
 */
@Composable
fun MAHyperionCheckboxComposable(
    modifier: Modifier = Modifier,
    state: MACheckboxState,
    onClick: (() -> Unit)? = null,
) {
    // This overload has no enabled flag. The state is drawn exactly as given, and a null onClick
    // only removes click handling without changing the look.
    val surfaceModifier = when (onClick) {
        null -> modifier
        else -> {
            modifier.clickable {
                onClick()
            }
        }
    }
    HyperionCheckbox(surfaceModifier, state)
}

/**
 * RENDER CHECKBOX WHEN CHECKBOX IS DISABLED
 *
 * @param modifier Modifier to apply to this layout node.
 * @param state State of the CheckBox
 */
@Composable
private fun DisabledCheckbox(modifier: Modifier, state: ToggleableState) =
    when (state) {
        ToggleableState.Off -> HyperionCheckbox(modifier,MACheckboxState.Disabled)
        ToggleableState.On -> HyperionCheckbox(modifier,MACheckboxState.SelectedDisabled)
        // A disabled Indeterminate state is drawn the same as disabled Off, so the indeterminate
        // mark is not shown while disabled.
        ToggleableState.Indeterminate -> HyperionCheckbox(modifier,MACheckboxState.Disabled)
        else -> Unit
    }

/**
 * RENDER CHECKBOX WHEN CHECKBOX IS ENABLED
 *
 * @param modifier Modifier to apply to this layout node.
 * @param state State of the CheckBox
 */
@Composable
private fun EnabledCheckbox(modifier: Modifier, state: ToggleableState) =
    when (state) {
        ToggleableState.Off -> HyperionCheckbox(modifier, MACheckboxState.Default)
        ToggleableState.On -> HyperionCheckbox(modifier, MACheckboxState.Selected)
        ToggleableState.Indeterminate -> HyperionCheckbox(modifier, MACheckboxState.Indeterminate)
        else -> Unit
    }

/**
 * MA Compose UI component for Checkbox.
 *
 * @param modifier  Modifier to apply to this layout node.
 * @param state State of the CheckBox
 */
@Composable
private fun HyperionCheckbox(
    modifier: Modifier,
    state: MACheckboxState,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Box stacks its children in order, so the fill is drawn first and the icon text sits on
        // top of it.
        PeptasiaBackground(state.fillColor)
        MAPeptasiaComposable(
            Modifier.fillMaxWidth(),
            peptasiaText = state.peptasiaText,
            colorType = MAColorType.MAIntColor(state.iconColor.toArgb()),
            textSizeInDps = 0f
        )
    }
}

/**
 * MA Hyperion Checkbox for Boolean Checked state
 *
 * This component can also be used to display CheckBox in Indeterminate state by setting the
 * [state] parameter to [ToggleableState.Indeterminate].
 *
 * @param modifier Modifier to apply to this layout node.
 * @param state Whether or not this Checkbox is checked or in Indeterminate state.
 * @param onClick Callback to be invoked when Checkbox is clicked.
 * @param enabled Controlled the enabled state of Checkbox.
 */
@Composable
fun MAHyperionTriStateCheckboxComposable(
    modifier: Modifier = Modifier,
    state: ToggleableState,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true
) {
    // The click handler is attached only when the checkbox is enabled and a callback exists. With
    // either missing, taps do nothing.
    val surfaceModifier = if (enabled && onClick != null) {
        modifier.clickable {
            onClick()
        }
    } else {
        modifier
    }
    // Without a click callback the checkbox is rendered as disabled.
    if (enabled && onClick != null) {
        // Enabled checkboxes map Off, On and Indeterminate to Default, Selected and Indeterminate.
        EnabledCheckbox(surfaceModifier,state)
    } else {
        // This branch is reached when `enabled` is false or `onClick` is null, so in both cases
        // the checkbox takes the disabled look.
        DisabledCheckbox(surfaceModifier,state)
    }
}

/**
 * Composable function to display Peptasia Inner background on Checkbox component
 *
 * @param fillColor Color of the background.
 */
@Composable
private fun PeptasiaBackground(fillColor : Color) {
    // There is a 1dp inset on the start, top and end, but none at the bottom.
    Box(
        modifier = Modifier
            .padding(start = 1.dp,top = 1.dp, end = 1.dp, bottom = 0.dp)
            .fillMaxSize()
            .clip(RoundedCornerShape(2.dp))
            .background(fillColor)
    )
}

/**
 * Preview to display all the checkbox views available for MAHyperionCheckboxComposable.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMAHyperionCheckboxComposable() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = "Small Checkbox",
            color = Color.Black,
            fontSize = 5.sp
        )
        // The no-op callback keeps the preview clickable, so it takes the enabled Selected look.
        // Tapping never changes `checked`.
        MAHyperionCheckboxComposable(
            checked = true,
            modifier = Modifier.size(20.dp),
            onCheckedChange = { }
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = "Large Checkbox",
            color = Color.Black,
            fontSize = 5.sp
        )
        MAHyperionCheckboxComposable(
            checked = true,
            modifier = Modifier.size(30.dp),
            onCheckedChange = { }
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = "Small Checkbox using MACheckboxState",
            color = Color.Black,
            fontSize = 5.sp
        )
        // With a null onClick these two previews are not clickable. They always draw
        // SelectedDisabled.
        val state = MACheckboxState.SelectedDisabled
        MAHyperionCheckboxComposable(modifier = Modifier.size(20.dp), state = state, onClick = null)
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = "Large Checkbox using MACheckboxState",
            color = Color.Black,
            fontSize = 5.sp
        )
        MAHyperionCheckboxComposable(modifier = Modifier.size(30.dp), state = state, onClick = null)
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = "Small Checkbox TriState",
            color = Color.Black,
            fontSize = 5.sp
        )
        // A non-null onClick and enabled = true select the enabled Indeterminate look.
        MAHyperionTriStateCheckboxComposable(
            modifier = Modifier.size(20.dp),
            state = ToggleableState.Indeterminate,
            onClick = { },
            enabled = true
        )
        Spacer(modifier = Modifier.size(6.dp))
        Text(
            text = "Large Checkbox TriState",
            color = Color.Black,
            fontSize = 5.sp
        )
        MAHyperionTriStateCheckboxComposable(
            modifier = Modifier.size(30.dp),
            state = ToggleableState.Indeterminate,
            onClick = { },
            enabled = true
        )
    }
}
