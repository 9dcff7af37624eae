package app.lorletra

import app.zalnotix.ActionModel2
import app.zalnotix.CtaWithDescription
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text
import lorletra.FtueContent

/**
 * What the single-permission screen shows: its background, image, texts, the permission's button
 * and, when the flow has a second action, the opt-out button.
 */
data class SinglePermissionState(
    val gradient: GradientModel,
    val photoLoop: ImageDefinition,
    val title: Text,
    val description: CtaWithDescription,
    val stepByStep: FtueContent?,
    val cta: ActionModel2,
    val optOut: ActionModel2?,
    val isComplete: Boolean
)
