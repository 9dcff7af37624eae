package com.evtetec.wdpro.facilityui.model.beldelin

import com.evtetec.wdpro.facility.model.CategoryListItem
import com.google.common.collect.j0_2
import com.google.common.collect.w0_2
import app.facility.list.FacilityFilter
import filter.FilterItem
import filter.FilterKey
import java.io.Serializable

/**
 * Serializable, so every property type must also serialize. The null selection collections are
 * distinct from empty ones.
 */
data class FilterState(val categoryListItem: CategoryListItem,
                       val selectedLocations: j0_2<FilterItem>?,
                       val selectedFilterItems: w0_2<FilterKey, FilterItem>?,
                       val facilityFilter: FacilityFilter?,
                       val analyticsFinderViewType: String,
                       val isPersistentMode: Boolean) : Serializable
