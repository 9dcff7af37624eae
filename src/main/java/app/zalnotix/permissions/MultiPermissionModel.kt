/*
 * Holds one screen emitted by the view model: background gradient, header image, title, tappable
 * description, the rows, the main button's CTA, and the two flags that together decide whether
 * that button is enabled.
 */
package app.zalnotix.permissions

import app.zalnotix.CtaWithDescription
import com.evtetec.wdpro.facility.feature.permissions.model.GradientModel
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

data class MultiPermissionModel(
    val gradient: GradientModel,
    val imageDefinition: ImageDefinition,
    val title: Text,
    val description: CtaWithDescription,
    val multiPermission: List<MultiPermissionItemModel>,
    val action: CTA,
    val isComplete: Boolean,
    val areRequiredCompleted: Boolean
)
