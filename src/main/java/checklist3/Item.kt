/*
 * Describes one checklist item: texts, calls to action, media, analytics and an active flag, keyed
 * by id.
 */
package checklist3

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.evtetec.wdpro.support.dashboard.CTA
import com.evtetec.wdpro.support.dashboard.ImageDefinition
import com.evtetec.wdpro.support.dashboard.Text

/**
 * Every field but id is nullable; id alone identifies the item in lookups.
 */
data class Item(
    val id: String,
    val statusInfo: Text?,
    val checkboxAnalytics: DynamicAnalytics?,
    val isActive: Boolean?,
    val body: Text?,
    val cta: CTA?,
    val moduleCta: CTA?,
    val media: ImageDefinition?,
    val subtitle: Text?,
    val title: Text?,
    val analyticsListValue: String?,
    val entityType: String?
)
