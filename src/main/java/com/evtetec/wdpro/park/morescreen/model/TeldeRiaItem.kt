/*
 * Row model holding two action items side by side; the second item is null when the row has only
 * one.
 */
package com.evtetec.wdpro.park.morescreen.model

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.park.model.ActionItemWithStringIcon

class TeldeRiaItem(val actionItems: Pair<ActionItemWithStringIcon, ActionItemWithStringIcon?>) : RecyclerViewType {

    override fun getViewType(): Int = 1001

    override fun toString(): String {
        return "TeldeRiaItem(actionItems=$actionItems)"
    }

    override fun hashCode(): Int {
        return actionItems.hashCode()
    }

    /**
     * Compares the whole pair, so two rows that both have a null second item are equal when their
     * first items are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TeldeRiaItem -> false
            actionItems != other.actionItems -> false
            else -> true
        }
    }
}
