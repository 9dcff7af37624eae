package interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Represents whether this [InteractionSource] is currently pressed.
 *
 * Each [PressInteraction.Press] emitted by this source is tracked until a
 * [PressInteraction.Release] or a [PressInteraction.Cancel] for it arrives; the state is `true`
 * while any press is still tracked.
 */
@Composable
fun InteractionSource.collectIsPressedAsState(): State<Boolean> {
 val isPressed = remember { mutableStateOf(false) }
 LaunchedEffect(this) {
 // The list lives inside the effect, so tracking starts empty again whenever the source changes.
 val pressInteractions = mutableListOf<PressInteraction.Press>()
 interactions.collect { interaction ->
 when (interaction) {
 is PressInteraction.Press -> {
 pressInteractions.add(interaction)
 }
 is PressInteraction.Cancel -> {
 // Removal matches by equality, and Press does not override equals, so Cancel and Release must
 // carry the same Press instance.
 pressInteractions.remove(interaction.press)
 }
 is PressInteraction.Release -> {
 pressInteractions.remove(interaction.press)
 }
 }
 // This is recomputed after every interaction, so it stays true while any press lacks its end.
 isPressed.value = pressInteractions.isNotEmpty()
 }
 }
 return isPressed
}
