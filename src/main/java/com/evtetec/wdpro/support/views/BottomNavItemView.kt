/*
 * A single bottom-bar tab drawn as an image view that carries a custom "badged" drawable state and
 * two prepared accessibility texts. setItem builds a plain and a badged description from the
 * item's localized text, its position and the tab count. Assigning badged stores the flag, swaps
 * the content description and calls refreshDrawableState. That refresh runs onCreateDrawableState,
 * which adds the badged state unless the tab is selected and suppressBadgeIfSelected is set.
 * setItem must run before badged is assigned, because the setter reads the lateinit texts.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.di2.R
import app.di2.RendererHolder
import app.glue.GlueTextLocalizer
import javax.inject.Inject
import support.bottombar.BottomBarItem

/**
 * View for a single item in the bottom nav bar
 */
class BottomNavItemView(context: Context) : AppCompatImageView(context) {
    /**
     * Indicates if the badge should be hidden while the item is selected
     */
    var suppressBadgeIfSelected = false

    /**
     * Both texts are assigned only in setItem, so assigning badged before that throws on the
     * uninitialized lateinit.
     */
    private lateinit var accessibilityText: String
    private lateinit var accessibilityTextBadged: String

    /**
     * setItem reads this, so it must be set before setItem runs.
     */
    @Inject lateinit var glueTextUtil: GlueTextLocalizer

    var badged: Boolean = false
        set(value) {
            field = value

            refreshDrawableState()
            updateContentDescription(value)
        }

    companion object {
        /**
         * A one-element state array that is merged into the drawable state so selectors can react
         * to the badge.
         */
        private val STATE_BADGED = intArrayOf(R.attr.state_badged)
    }

    init {
        // Applies the dimension as top and bottom padding, with no horizontal padding.
        with(context.resources.getDimensionPixelSize(R.dimen.bottom_item_padding)) {
            setPadding(0, this, 0, this)
        }

        injectDependencies()
    }

    private fun injectDependencies() {
        (context.applicationContext as? RendererHolder)?.renderer?.bindButton(this)
    }

    /**
     * This reduces to !isSelected || !suppressBadgeIfSelected, so the only case that hides the
     * badge is selected with suppression on.
     */
    private fun shouldShowBadge(): Boolean = (isSelected && !suppressBadgeIfSelected) || !isSelected

    private fun updateContentDescription(badged: Boolean) {
        if (badged) {
            contentDescription = accessibilityTextBadged
        } else {
            contentDescription = accessibilityText
        }
    }

    /**
     * index is zero-based and is shown as index + 1; for example, index 0 with itemCount 4 formats
     * the position as 1 and the count as 4.
     */
    fun setItem(index: Int, item: BottomBarItem, itemCount: Int, badgeString: String = "") {
        accessibilityText = String.format(context.getString(R.string.accessibility_bottombar_format),
                glueTextUtil.getText(context.getString(item.getTextResId())),
                context.getString(R.string.accessibility_tab_suffix),
                index + 1,
                context.getString(R.string.accessibility_of_suffix),
                itemCount)

        // A value of -1 means the item has no hint, so nothing is appended.
        if (item.accessibilityHint != -1) {
            accessibilityText += ", ${context.getString(item.accessibilityHint)}"
        }

        accessibilityTextBadged = String.format(context.getString(R.string.accessibility_bottombar_format_badged),
                glueTextUtil.getText(context.getString(item.getTextResId())),
                badgeString,
                context.getString(R.string.accessibility_tab_suffix),
                index + 1,
                context.getString(R.string.accessibility_of_suffix),
                itemCount)

        if (item.accessibilityHint != -1) {
            accessibilityTextBadged += ", ${context.getString(item.accessibilityHint)}"
        }

        // The first description depends on whether badgeString is empty, not on the current badged
        // flag.
        contentDescription = if (badgeString.isEmpty()) {
            accessibilityText
        } else {
            accessibilityTextBadged
        }

    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (badged && shouldShowBadge()) {
            // Reserves one extra slot in the state array for the single merged badged state.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(drawableState, STATE_BADGED)

            return drawableState
        } else {
            return super.onCreateDrawableState(extraSpace)
        }
    }
}
