/*
 * Holds everything the step-by-step screen binds in one emission: background gradient, image,
 * title, description CTA, optional step list, action button and whether the flow counts as
 * complete.
 */
package lorletra

import app.zalnotix.ActionModel2
import app.zalnotix.CtaWithDescription
import app.stepbystep.StepByStepItemModel
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

class FtueContent(
    val gradient: GradientModel,
    val imageDefinition: ImageDefinition,
    val title: Text,
    val description: CtaWithDescription,
    val steps: List<StepByStepItemModel>?,
    val action: ActionModel2,
    val isComplete: Boolean
)
