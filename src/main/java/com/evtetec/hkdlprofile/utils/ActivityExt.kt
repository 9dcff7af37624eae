package com.evtetec.hkdlprofile.utils

import android.app.Activity
import android.view.WindowManager

/**
 * Get the current brightness level of the activity
 * @return the brightness level of the activity from 0.0 to 1.0, -1.0 if it is set to default
 */
fun Activity.getCurrentBrightness(): Float {
    val layoutParams = window.attributes
    return layoutParams.screenBrightness
}

/**
 * Set the activity brightness level to a certain value
 * @param brightness must be from 0.0 to 1.0, or -1.0 to set it as default
 */
fun Activity.setScreenBrightness(brightness: Float) {
    val layoutParams: WindowManager.LayoutParams = window.attributes
    layoutParams.screenBrightness = brightness
    // Assigning back to window.attributes is what pushes the changed params to the window.
    window.attributes = layoutParams
}
