/*
 * Models the rows of a multi-type list of purchase locations as a sealed hierarchy, where each
 * subclass fixes its MultiItemEntity itemType: 0 for a title, 1 for a location entry and 2 for a
 * remains row.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record

import com.evtetec.commerce.hkdlcommercelib.models.responses.MyPurchaseProductPOI
import com.evtetec.hkdlcore.views.bases.MultiItemEntity

sealed class DPAPurchaseRecordLocationItem(override val itemType: Int) : MultiItemEntity {
    data class Title(
        val title: String,
        val showTopSeparator: Boolean = false,
        val total: Int
    ) : DPAPurchaseRecordLocationItem(0)

    /**
     * By default an entry is marked available, and index holds its position as supplied by the
     * caller.
     */
    data class Item(val item: MyPurchaseProductPOI, val index: Int, val isAvailable: Boolean = true) :
        DPAPurchaseRecordLocationItem(1)

    data class Remains(
        val remains: Int,
        val total: Int,
        val isPackage: Boolean
    ) : DPAPurchaseRecordLocationItem(2)
}
