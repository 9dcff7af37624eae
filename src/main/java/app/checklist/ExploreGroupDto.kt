/*
 * One named group in the explore list; every field has a default, so an instance can be built with
 * no arguments.
 */
package app.checklist

import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.evtetec.wdpro.facility.flex.TextDTO
import com.evtetec.wdpro.park.checklist.dao.ItemRefDto

data class ExploreGroupDto(
    val id: String? = null,
    val name: TextDTO? = null,
    val analytics: DynamicAnalyticsDTO? = null,
    val groupItems: List<ItemRefDto> = emptyList()
)
