package indication

import androidx.compose.runtime.Composable
import interaction.InteractionSource
import app.tracking.ActivityTracking

/**
 * Supplies the indication instance for an interaction source.
 */
interface IndicationFactory {
    @ActivityTracking
    @Composable
    fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // Returns the shared DefaultIndicationInstance whatever the interaction source is.
        return DefaultIndicationInstance
    }
}
