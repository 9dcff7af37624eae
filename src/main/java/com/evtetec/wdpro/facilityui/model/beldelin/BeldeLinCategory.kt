package com.evtetec.wdpro.facilityui.model.beldelin

import com.evtetec.wdpro.support.filter.FilterCategory

/**
 * Implementation for the [FilterCategory] which simply maps the filter id
 */
data class BeldeLinCategory constructor(private val categoryKey: String, val categoryId: String, private val multipleSelectionAllowed: Boolean) : FilterCategory {
    override fun isMultipleSelectionAllowed(): Boolean = multipleSelectionAllowed
}
