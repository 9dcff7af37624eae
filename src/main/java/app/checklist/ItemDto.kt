/*
 * Describes one checklist item's display content, call-to-action links, media and analytics. Every
 * field is nullable with a null default, so callers must handle any part being absent.
 */
package app.checklist

import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.evtetec.wdpro.facility.flex.ImageDTO
import com.evtetec.wdpro.facility.flex.TextDTO

data class ItemDto(
    val statusInfo: TextDTO? = null,
    val isActive: Boolean? = null,
    val body: TextDTO? = null,
    val cta: CtaDTO? = null,
    val moduleCta: CtaDTO? = null,
    val media: ImageDTO? = null,
    val subtitle: TextDTO? = null,
    val title: TextDTO? = null,
    val checkboxAnalytics: DynamicAnalyticsDTO? = null,
    val analyticsListValue: String? = null,
    val entityType: String? = null
)
