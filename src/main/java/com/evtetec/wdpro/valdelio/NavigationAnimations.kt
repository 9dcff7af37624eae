package com.evtetec.wdpro.valdelio

/**
 * The animations of a navigation: by default the next screen slides in from the right while the
 * current one slides out to the left; [CustomAnimation] names its own pair.
 */
open class NavigationAnimations @JvmOverloads constructor(
    enter: Int = R.anim.slide_in_from_right,
    exit: Int = R.anim.slide_out_to_left
) : NavigationEntry.CustomAnimations(enter, exit) {

    class CustomAnimation(enter: Int, exit: Int) : NavigationAnimations(enter, exit)
}
