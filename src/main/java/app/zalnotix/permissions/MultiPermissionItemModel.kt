/*
 * Holds one permission row: the id put into the result intent, the title and description, the CTA
 * run on a tap, and the checkbox state.
 */
package app.zalnotix.permissions

import app.zalnotix.ActionModel2
import app.zalnotix.CtaWithDescription
import com.evtetec.wdpro.support.dashboard.Text
import lorletra.FtueContent

data class MultiPermissionItemModel(
    val id: String,
    val title: CtaWithDescription,
    val description: Text,
    val stepByStep: FtueContent?,
    val action: ActionModel2,
    val isComplete: Boolean
)
