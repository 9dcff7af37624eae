/*
 * Holds one step row's image definition and title text.
 */
package app.stepbystep

import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

data class StepByStepItemModel(
    val imageDefinition: ImageDefinition,
    val title: Text
)
