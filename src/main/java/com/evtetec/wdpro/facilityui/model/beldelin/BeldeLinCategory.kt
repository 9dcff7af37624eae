package com.evtetec.wdpro.facilityui.model.beldelin

import filter.FilterCategory

/**
 * Implementation for the [FilterCategory] which simply maps the filter id
 */
data class BeldeLinCategory constructor(private val categoryKey: String, val categoryId: String, override val isMultipleSelectionAllowed: Boolean) : FilterCategory
