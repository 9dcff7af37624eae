/*
 * Names a checklist group and holds its items with optional analytics.
 */
package checklist3

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.evtetec.wdpro.facility.flex.TextDTO

data class Group(
    val id: String?,
    val name: TextDTO?,
    val analytics: DynamicAnalytics?,
    val items: List<Item>
)
