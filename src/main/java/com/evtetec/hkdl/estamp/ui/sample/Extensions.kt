/*
 * Adds a ViewGroup.inflate helper that inflates a layout with this group as parent, unattached by
 * default.
 */
package com.evtetec.hkdl.estamp.ui.sample

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
