/*
 * Bundles the pull_up_from_bottom and do_nothing animation resources into one reusable
 * CustomAnimations preset.
 */
package com.evtetec.wdpro.profile_ui.ui.anim

import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.profile_ui.R

class SlidingUpAnimation : NavigationEntry.CustomAnimations(
    R.anim.pull_up_from_bottom,
    R.anim.do_nothing
)
