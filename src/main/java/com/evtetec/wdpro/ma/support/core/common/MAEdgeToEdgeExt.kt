/*
 * Lets an activity draw behind the system bars, then pads its content view by the navigation bar,
 * status bar, caption bar and cutout insets so nothing is covered, with light bar icons requested.
 */
package com.evtetec.wdpro.ma.support.core.common

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object MAEdgeToEdgeExt {

    fun Activity.applyEdgeToEdgeInsets() {
        // With decor fitting off, the system stops placing content inside the bars, so the padding
        // set below is the only thing keeping content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decor = findViewById<View>(android.R.id.content)
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.setAppearanceLightStatusBars(true)
        windowInsetsController.setAppearanceLightNavigationBars(true)
        decor.apply {
            ViewCompat.setOnApplyWindowInsetsListener(decor) { v, windowInsets ->
                val insets =
                    windowInsets.getInsets(
                        WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.captionBar() or
                            WindowInsetsCompat.Type.displayCutout()
                    )
                // Only an activity that implements MAEdgeToEdgeActivityPreferences can drop the
                // top padding, and any other activity keeps the full top inset.
                val skipTop =
                    (this@applyEdgeToEdgeInsets as? MAEdgeToEdgeActivityPreferences)?.shouldSkipTopPadding()
                        ?: false
                v.setPadding(
                    insets.left,
                    if (skipTop) 0 else insets.top,
                    insets.right,
                    insets.bottom
                )
                // The insets are passed on unconsumed, so child views can still read them.
                windowInsets
            }
        }
    }
}
