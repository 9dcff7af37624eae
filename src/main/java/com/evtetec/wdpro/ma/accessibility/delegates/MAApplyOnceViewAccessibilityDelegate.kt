package com.evtetec.wdpro.ma.accessibility.delegates

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Gives the host's accessibility node the text that [textConfig] sets, once: [initialDelay] ms after the
 * node is first built the delegate takes itself off the host, which then speaks its own text again.
 */
class MAApplyOnceViewAccessibilityDelegate(
    private val initialDelay: Long,
    private val textConfig: (AccessibilityNodeInfo) -> Unit
) : View.AccessibilityDelegate() {

    private var removalPosted = false

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        textConfig(info)
        if (!removalPosted) {
            removalPosted = true
            host.postDelayed({
                if (host.accessibilityDelegate === this) host.accessibilityDelegate = null
            }, initialDelay)
        }
    }
}
