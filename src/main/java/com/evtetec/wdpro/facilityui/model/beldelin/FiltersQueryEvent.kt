/*
 * Carries a filter query's result: the filter groups, the strings naming non-collapsible groups,
 * and featured filters.
 */
package com.evtetec.wdpro.facilityui.model.beldelin

import com.evtetec.wdpro.facility.model.FeaturedFilter
import com.evtetec.wdpro.support.filter.FilterGroup

data class FiltersQueryEvent(val filterGroups: List<FilterGroup>,
                             val nonCollapsibleGroups: List<String>,
                             val featuredFilters: List<FeaturedFilter>)
