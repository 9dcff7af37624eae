/*
 * Builds NavOptions for screen transitions. One variant slides screens vertically and the other
 * horizontally, and either can also pop the back stack up to a given destination.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

import com.evtetec.commerce.hkdlcommercelib.R

fun popUpNavAnimation(popUpToDestination: Int? = null): NavOptions {
    return navOptions { val builder: NavOptionsBuilder = this
        builder.anim { val anim: AnimBuilder = this
            // Forward navigation brings the new screen in from the bottom while the old one leaves
            // upward, and popping reverses this.
            anim.enter = R.anim.slide_in_bottom
            anim.exit = R.anim.slide_out_top
            anim.popEnter = R.anim.slide_in_top
            anim.popExit = R.anim.slide_out_bottom
        }
        // popUpTo is set only when a destination id is passed, so null leaves the back stack as
        // is. The destination itself stays, because inclusive is not set.
        popUpToDestination?.let { dest -> builder.popUpTo(dest) }
    }
}

fun popUpNavAnimationNormal(popUpToDestination: Int? = null): NavOptions {
    return navOptions { val builder: NavOptionsBuilder = this
        builder.anim { val anim: AnimBuilder = this
            anim.enter = com.evtetec.hkdlcore.R.anim.slide_in_right
            anim.exit = com.evtetec.hkdlcore.R.anim.slide_out_left
            // Pop transitions use the platform's built-in slide animations, while forward ones
            // come from the core library's resources.
            anim.popEnter = android.R.anim.slide_in_left
            anim.popExit = android.R.anim.slide_out_right
        }
        popUpToDestination?.let { dest -> builder.popUpTo(dest) }
    }
}
