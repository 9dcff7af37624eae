@file:JvmName("MAAccessibilityExtensions")

package com.evtetec.wdpro.ma.accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * A screen reader is on when accessibility is enabled with touch exploration (TalkBack and the like).
 */
fun AccessibilityManager.isScreenReaderOn(): Boolean = isEnabled && isTouchExplorationEnabled

@get:JvmName("screenReaderOn")
val AccessibilityManager.isScreenReaderOn: Boolean
    get() = isScreenReaderOn()

fun View.getAccessibilityManager(): AccessibilityManager =
    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

@get:JvmName("accessibilityManagerOf")
val View.accessibilityManager: AccessibilityManager
    get() = getAccessibilityManager()

/**
 * Has the screen reader speak the message; nothing is sent while accessibility is off.
 */
fun AccessibilityManager.announceMessage(message: CharSequence) {
    if (!isEnabled) return
    val event = AccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.text.add(message)
    sendAccessibilityEvent(event)
}

/**
 * The role the screen reader speaks for the view (an empty text gives back the view's own role).
 */
fun View.setRoleDescription(roleDescription: String) {
    nodeInfoDelegate().roleDescription = roleDescription.ifEmpty { null }
}

/**
 * The class the screen reader treats the view as (e.g. a Button, so it says "button").
 */
fun View.setAccessibilityClassName(className: Class<*>) {
    nodeInfoDelegate().className = className.name
}

private fun View.nodeInfoDelegate(): MANodeInfoDelegate =
    ViewCompat.getAccessibilityDelegate(this) as? MANodeInfoDelegate
        ?: MANodeInfoDelegate().also { ViewCompat.setAccessibilityDelegate(this, it) }

/**
 * Keeps the role description and class name that are given to the view's accessibility node.
 */
private class MANodeInfoDelegate : AccessibilityDelegateCompat() {
    var roleDescription: String? = null
    var className: String? = null

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        roleDescription?.let { info.roleDescription = it }
        className?.let { info.className = it }
    }
}
