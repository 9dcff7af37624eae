/*
 * Builds NavOptions for two transition styles. One slides pages vertically from the bottom; the
 * other slides them horizontally for normal forward and back navigation. Each takes an optional
 * destination id to pop the back stack to.
 */
package com.evtetec.commerce.hkdlcommercelib.features.base

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.evtetec.commerce.hkdlcommercelib.R

/*
 * 进入页面时从下往上滑入，返回时从上往下退出
 * */
fun popUpNavAnimation(popUpToDestination: Int? = null): NavOptions {
  return navOptions {
    anim {
      enter = R.anim.slide_in_bottom
      exit = R.anim.slide_out_top
      popEnter = R.anim.slide_in_top
      popExit = R.anim.slide_out_bottom
    }
    // With an id, the back stack is popped to that destination (not inclusive by default) before
    // navigating; null leaves it untouched.
    popUpToDestination?.run {
      popUpTo(this)
    }
  }
}

/**
 * 正常跳转页面，进入页面时从右往左，退出页面时从左往右
 * */
fun popUpNavAnimationNormal(popUpToDestination: Int? = null): NavOptions {
  return navOptions {
    anim {
      enter = com.evtetec.hkdlcore.R.anim.slide_in_right
      exit = com.evtetec.hkdlcore.R.anim.slide_out_left
      // Back-navigation animations come from the platform's android.R, while forward ones come
      // from the core library.
      popEnter = android.R.anim.slide_in_left
      popExit = android.R.anim.slide_out_right
    }
    popUpToDestination?.run {
      popUpTo(this)
    }
  }
}
