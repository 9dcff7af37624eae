/*
 * Holds a finder screen's filter snapshot: the listed category, chosen locations and filter items
 * (either may be null), the facility filter, an analytics view-type label and a persistent-mode
 * flag. Implementing Serializable means every field value must serialize too.
 */
package com.evtetec.wdpro.facilityui.model.beldelin

import com.evtetec.wdpro.facility.model.CategoryListItem
import com.google.common.collect.ImmutableList
import com.google.common.collect.Multimap
import app.facility.list.FacilityFilter
import com.evtetec.wdpro.support.filter.FilterItem
import com.evtetec.wdpro.support.filter.FilterGroup
import java.io.Serializable

data class FilterState(val categoryListItem: CategoryListItem,
                       val selectedLocations: ImmutableList<FilterItem>?,
                       val selectedFilterItems: Multimap<FilterGroup, FilterItem>?,
                       val facilityFilter: FacilityFilter?,
                       val analyticsFinderViewType: String,
                       val isPersistentMode: Boolean) : Serializable
