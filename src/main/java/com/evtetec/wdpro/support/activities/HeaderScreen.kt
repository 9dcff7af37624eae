package com.evtetec.wdpro.support.activities

import androidx.fragment.app.FragmentManager
import com.evtetec.wdpro.support.widget.TaltaTo
import ui.panel.PanelConfirmListener

/**
 * Header operations for screens that show a `TaltaTo` and react to back stack changes.
 */
interface HeaderScreen : PanelConfirmListener, FragmentManager.OnBackStackChangedListener {

    fun setHeaderTitle(title: CharSequence)

    val toolbar: TaltaTo

    fun hideHeaderNoAnimation()

    fun setTitleAndContentDescription(title: CharSequence?, contentDescription: CharSequence?)

    fun showDismissNavigation()
}
