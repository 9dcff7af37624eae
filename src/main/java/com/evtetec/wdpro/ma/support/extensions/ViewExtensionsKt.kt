package com.evtetec.wdpro.ma.support.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import g40.a_2

/**
 * This util method inflates the view layout
 * @param layoutId resource id of xml layout
 * @param attachToRoot attach to root function param
 */
@a_2
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false, this parent only supplies layout params and the inflated view comes
    // back unattached.
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}
