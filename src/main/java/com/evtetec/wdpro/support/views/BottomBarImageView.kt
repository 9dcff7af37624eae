/*
 * Shows a bottom-bar tab icon with vertical padding and a custom badged drawable state, and keeps
 * two spoken descriptions for the tab. setContentDescription builds both texts, and setBadged
 * stores the flag, re-runs onCreateDrawableState through refreshDrawableState and swaps the
 * description. showBadge lets a selected tab hide its badge. setContentDescription must run before
 * setBadged, because both texts are lateinit and reading them earlier throws.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.evtetec.wdpro.support.R
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem

class BottomBarImageView(context: Context) : AppCompatImageView(context) {

    private var badged = false
    private lateinit var accessibilityText: String
    private lateinit var accessibilityTextBadged: String
    /**
     * When true, a selected tab leaves out the badged state; this takes effect at the next
     * drawable-state refresh, such as a selection change.
     */
    var suppressBadgeIfSelected = false

    init {
        val resources = context.resources
        val padding = resources.getDimensionPixelSize(R.dimen.bottom_item_padding)
        setPadding(0, padding, 0, padding)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The extra slot from extraSpace + 1 holds the single STATE_BADGED entry merged into the
        // array.
        val drawableState = if (badged && showBadge()) {
            val newState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(newState, STATE_BADGED)
            newState
        } else {
            super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    fun setBadged(badged: Boolean) {
        this.badged = badged
        //call whenever there is a state change
        refreshDrawableState()
        updateContentDescription(badged)
    }

    private fun updateContentDescription(badged: Boolean) {
        if (badged) {
            contentDescription = accessibilityTextBadged
        } else {
            contentDescription = accessibilityText
        }
    }

    fun setContentDescription(index: Int, item: BottomTabBarItem, itemCount: Int) {
        // The position is spoken 1-based, so index 0 of 4 items reads as 1 of 4.
        accessibilityText = String.format(context.getString(R.string.accessibility_bottombar_format), context.getString(item.textResource())
                , context.getString(R.string.accessibility_tab_suffix), index + 1, context.getString(R.string.accessibility_of_suffix), itemCount)
        // A hint of -1 marks an item with no hint; otherwise the hint follows a comma.
        if (item.accessibilityHint != -1) {
            accessibilityText += ", " + context.getString(item.accessibilityHint)
        }

        accessibilityTextBadged = String.format(context.getString(R.string.accessibility_bottombar_format_badged), context.getString(item.textResource()),
                context.getString(R.string.accessibility_bottombar_badged), context.getString(R.string.accessibility_tab_suffix),
                index + 1, context.getString(R.string.accessibility_of_suffix), itemCount)
        if (item.accessibilityHint != -1) {
            accessibilityTextBadged += ", " + context.getString(item.accessibilityHint)
        }
        contentDescription = accessibilityText
    }

    private fun showBadge(): Boolean {
        // False only when the tab is selected and suppressBadgeIfSelected is set.
        return isSelected && !suppressBadgeIfSelected || !isSelected
    }

    companion object {

        private val STATE_BADGED = intArrayOf(R.attr.state_badged)
    }
}
