/*
 * Defines the row kinds of a multi-type list: section headers, dividers and products, each told
 * apart by the itemType it exposes through MultiItemEntity. Section and Divider pass the fixed
 * types 1 and 2 to the base class, while Product takes its type from its constructor, so callers
 * choose the value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.TabAnalyticsKeys
import com.evtetec.hkdlcore.views.bases.MultiItemEntity

sealed class OnePlatformSectionItem(override val itemType: Int) : MultiItemEntity {

    data class Section(
        val productTag: String,
        val title: String,
        val sectionIndex: Int,
        val analyticsKeys: TabAnalyticsKeys?
    ) :
        OnePlatformSectionItem(1)

    /**
     * Not a data class, so two Divider instances are equal only when they are the same object.
     */
    class Divider : OnePlatformSectionItem(2)
    // Reports its own itemType; the value passed to the base class is not used.
    data class Product(
        override val itemType: Int,
        val productTag: String = "",
        var productId: String = "",
        var productCode: String = "",
        val maxQtyAllowedPerOrder: Int,
        var title: String = "",
        var imageUrl: String? = null,
        var desc: String? = null,
        var price: String = "",
        var unit: String? = null,
        var discountLabel: Pair<String, String>? = null,
        var plusButtonContentDescriptionValue: String? = null,
        var selectButtonContentDescriptionValue: String? = null,
        var isSelectButton: Boolean = true,
        var isMaxQuantityReached: Boolean = false,
    ) : OnePlatformSectionItem(0) {
        /**
         * Builds a new Product with the same field values, except isMaxQuantityReached, which
         * falls back to its default of false.
         */
        fun copy() = Product(
            itemType,
            productTag,
            productId,
            productCode,
            maxQtyAllowedPerOrder,
            title,
            imageUrl,
            desc,
            price,
            unit,
            discountLabel,
            plusButtonContentDescriptionValue,
            selectButtonContentDescriptionValue,
            isSelectButton,
        )
    }
}
