/*
 * Applies a MAContainerConfig's pixel padding to a ViewGroup; a null config leaves the current
 * padding untouched.
 */
@file:JvmName("MAContainerConfigKt")

package com.evtetec.wdpro.ma.support.list_ui.adapter.config

import android.view.ViewGroup
import g40.a_2

@a_2
fun ViewGroup.applyContainerConfig(config: MAContainerConfig?) {
    config?.let {
        setPadding(it.padding.leftPx, it.padding.topPx, it.padding.rightPx, it.padding.bottomPx)
    }
}
