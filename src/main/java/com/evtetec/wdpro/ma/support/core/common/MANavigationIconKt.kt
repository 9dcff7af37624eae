/*
 * Finds an activity's header by the toolbar id and applies a MANavigationIcon to it. This sets the
 * drawable, tint, content description and click callback, and hides the opacity overlay.
 */
@file:JvmName("MANavigationIconKt")

package com.evtetec.wdpro.ma.support.core.common

import androidx.core.content.ContextCompat
import com.evtetec.wdpro.ma.support.core.R
import com.evtetec.wdpro.support.activities.ScreenTypeActivity
import com.evtetec.wdpro.support.widget.TaltaTo

fun ScreenTypeActivity.getHeader() = findViewById<TaltaTo>(R.id.toolbar)

fun TaltaTo.setNavigationIconStyle(
    navigationIcon: MANavigationIcon,
    onNavigationClick: () -> Unit
) {
    this.setNavigationIcon(navigationIcon.icon)
    // The colour resource is resolved against the header's own context.
    setNavigationIconColor(ContextCompat.getColor(this.context, navigationIcon.iconColorRes))
    toolbar.setNavigationContentDescription(navigationIcon.contentDescription)
    toolbar.setNavigationOnClickListener { onNavigationClick() }
    hideOpacityOverlay()
}
