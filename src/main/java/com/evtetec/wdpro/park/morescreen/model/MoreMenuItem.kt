/*
 * Wraps one ActionItemWithStringIcon as a list row; its text form, hashing and equality all come
 * from the wrapped item.
 */
package com.evtetec.wdpro.park.morescreen.model

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

class MoreMenuItem(val actionItem: ActionItemWithStringIcon) : RecyclerViewType {

    override fun getViewType(): Int = 1003

    override fun toString(): String {
        return "MoreMenuItem(actionItem=$actionItem)"
    }

    override fun hashCode(): Int {
        return actionItem.hashCode()
    }

    /**
     * Two rows are equal when their action items are equal, which matches hashCode returning the
     * item's hash.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MoreMenuItem -> false
            actionItem != other.actionItem -> false
            else -> true
        }
    }
}
