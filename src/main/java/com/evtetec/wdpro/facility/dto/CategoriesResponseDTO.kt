package com.evtetec.wdpro.facility.dto

import com.evtetec.wdpro.facility.model.CategoryListItem

/**
 * The category-list document: the finder's categories in display order.
 */
data class CategoriesResponseDTO(
    val categories: List<CategoryListItem>? = null
)
