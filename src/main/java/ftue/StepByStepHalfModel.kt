/*
 * Holds the content of a step-by-step screen: close label, image, title, described call to action,
 * optional step list, action model and completion flag.
 */
package ftue

import app.zalnotix.ActionModel2
import app.zalnotix.CtaWithDescription
import app.stepbystep.StepByStepItemModel
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

data class StepByStepHalfModel2(
        val close: String,
        val imageDefinition: ImageDefinition,
        val title: Text,
        val description: CtaWithDescription,
        val stepByStep: List<StepByStepItemModel>?,
        val action: ActionModel2,
        val isComplete: Boolean
)
