/*
 * A title plus ordered entries, readable by index and by count.
 */
package com.evtetec.wdpro.mmdp.data.model.content

data class MmdpTitleAndItemsModel(
    val title: MmdpAccessibilityText,
    val items: List<MmdpAccessibilityText>
) {
    /**
     * The index must be in 0 until getSize(), or the list lookup throws IndexOutOfBoundsException.
     */
    fun get(index: Int): MmdpAccessibilityText {
        return items[index]
    }

    fun getSize(): Int {
        return items.size
    }
}
