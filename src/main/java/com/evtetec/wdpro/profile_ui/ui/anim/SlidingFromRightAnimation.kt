/*
 * Bundles the slide_from_right and do_nothing animation resources into one reusable
 * CustomAnimations preset.
 */
package com.evtetec.wdpro.profile_ui.ui.anim

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.profile_ui.R

class SlidingFromRightAnimation : NavigationEntry.CustomAnimations(
    R.anim.slide_from_right,
    R.anim.do_nothing
)
