package com.evtetec.wdpro.ma.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import com.evtetec.wdpro.ma.accessibility.getAccessibilityManager as accessibilityManagerOf
import com.evtetec.wdpro.ma.accessibility.setAccessibilityClassName as applyAccessibilityClassName
import com.evtetec.wdpro.ma.accessibility.setRoleDescription as applyRoleDescription

/**
 * Accessibility helpers for the views, adapters and view types that implement it.
 */
interface MAViewAccessibilityExtensions {

    fun setRoleDescription(view: View, roleDescription: String) {
        view.applyRoleDescription(roleDescription)
    }

    // CharSequence, so that the JVM tells this form from the one above
    fun View.setRoleDescription(roleDescription: CharSequence) {
        applyRoleDescription(roleDescription.toString())
    }

    // A container (callers hand in their row containers); the JVM cannot tell a View form from the one below
    fun setAccessibilityClassName(view: ViewGroup, className: Class<*>) {
        view.applyAccessibilityClassName(className)
    }

    fun View.setAccessibilityClassName(className: Class<*>) {
        applyAccessibilityClassName(className)
    }

    fun View.getAccessibilityManager(): AccessibilityManager = accessibilityManagerOf()

    fun View.setMAAccessibilityHeading(isHeading: Boolean) {
        ViewCompat.setAccessibilityHeading(this, isHeading)
    }

    fun View.announceForAccessibilityIfScreenReaderOn(text: CharSequence) {
        if (getAccessibilityManager().isScreenReaderOn()) {
            announceForAccessibility(text)
        }
    }
}
