package com.evtetec.commerce.hkdlcommercelib.extensions

import androidx.navigation.d_2
import androidx.navigation.u1_2
import androidx.navigation.w1_2
import androidx.navigation.x1_2

import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Builds the options with vertical slide animations. popUpToDestination reaches the builder only
 * when it is non-null.
 */
fun popUpNavAnimation(popUpToDestination: Int? = null): u1_2 {
    return x1_2.a { builder: w1_2 ->
        builder.b { anim: d_2 ->
            anim.e(R.anim.slide_in_bottom)
            anim.f(R.anim.slide_out_top)
            anim.g(R.anim.slide_in_top)
            anim.h(R.anim.slide_out_bottom)
        }
        popUpToDestination?.let { dest -> builder.i(dest) }
    }
}

/**
 * Same shape as popUpNavAnimation, but with horizontal slides. Two animations come from hkdlcore
 * and two from the platform's android.R.
 */
fun popUpNavAnimationNormal(popUpToDestination: Int? = null): u1_2 {
    return x1_2.a { builder: w1_2 ->
        builder.b { anim: d_2 ->
            anim.e(com.evtetec.hkdlcore.R.anim.slide_in_right)
            anim.f(com.evtetec.hkdlcore.R.anim.slide_out_left)
            anim.g(android.R.anim.slide_in_left)
            anim.h(android.R.anim.slide_out_right)
        }
        popUpToDestination?.let { dest -> builder.i(dest) }
    }
}
