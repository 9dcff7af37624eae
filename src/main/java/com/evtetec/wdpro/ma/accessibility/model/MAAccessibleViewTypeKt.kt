/*
 * Applies a view role to an Android View by setting two accessibility properties together: a role
 * description and the heading flag. Only Header turns the heading flag on, and only Button reads
 * its role description from a string resource.
 */
@file:JvmName("MAAccessibleViewTypeKt")

package com.evtetec.wdpro.ma.accessibility.model

import android.view.View

import androidx.core.view.ViewCompat

import com.evtetec.wdpro.ma.accessibility.R

fun MAAccessibleViewType.updateAccessibilityConfiguration(view: View) {
    // Every branch sets both properties, so calling this again with another type fully replaces
    // the earlier configuration.
    when (this) {
        MAAccessibleViewType.Standard -> {
            this.setRoleDescription(view, "")
            ViewCompat.setAccessibilityHeading(view, false)
        }
        MAAccessibleViewType.Header -> {
            this.setRoleDescription(view, "")
            ViewCompat.setAccessibilityHeading(view, true)
        }
        MAAccessibleViewType.Button -> {
            val buttonAccessibilityRoleDescription = view.context.resources.getString(R.string.ma_button_accessibility_role)
            this.setRoleDescription(view, buttonAccessibilityRoleDescription)
            ViewCompat.setAccessibilityHeading(view, false)
        }
    }
}
