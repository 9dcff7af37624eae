/*
 * Abstracts a screen header: an accessible title, a close icon with a click handler, focus
 * requests and visibility.
 */
package com.evtetec.wdpro.ma.view_commons.helpers

import android.view.View
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

interface MAHeaderHelper {

    fun requestFocusOnHeader(onFocusTask: () -> Unit = {})

    fun removeNavigationCloseIcon()

    fun setNavigationCloseIcon(onNavigationClick: () -> Unit)

    @Deprecated("Use setTitle(content: TextWithAccessibility) instead.")
    fun setTitle(text: String)

    fun setTitle(content: TextWithAccessibility)

    /**
     * Defaults to showing the header; pass another View visibility constant to hide it.
     */
    fun setVisibility(viewVisibility: Int = View.VISIBLE)
}
