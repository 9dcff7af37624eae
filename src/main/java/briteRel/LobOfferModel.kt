/*
 * Holds one validated offer card for display: module heading, title, optional subtitle, three
 * call-to-action buttons with links and analytics, images, template and list value.
 */
package briteRel

import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

data class LobOfferModel(
    val moduleName: Text,
    val title: Text,
    val subtitle: Text?,
    val primaryCta: CTA,
    val secondaryCta: CTA,
    val moduleCta: CTA,
    val image: ImageDefinition,
    val backgroundImage: ImageDefinition?,
    val templateType: String,
    val analyticsListValue: String?,
    val impressionTrackingAnalytics: Map<String, String>?
)
