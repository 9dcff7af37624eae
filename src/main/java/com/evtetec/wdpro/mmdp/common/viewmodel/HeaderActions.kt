package com.evtetec.wdpro.mmdp.common.viewmodel

import android.view.View

/**
 * list of actions to be performed on the header
 */
interface HeaderActions {
    /**
     * title may be null, but updateTitleContentDescription takes a non-null description.
     */
    fun updateTitle(title: String?)
    fun focusTitleForAccessibility(focus: Boolean)
    fun showTitle(show: Boolean)
    fun updateTitleContentDescription(description: String)
    fun addRightView(view: View)
    fun removeRightView()
    fun showBackNavigationIcon(show: Boolean)
    fun showCloseNavigationIcon(show: Boolean)
}
