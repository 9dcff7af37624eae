/*
 * Context helpers: one reports whether any camera (front, back or external) is present, and the
 * other loads a drawable while tolerating a null context.
 */
package com.evtetec.hkdlcore.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.isDeviceHasCamera(): Boolean {
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

/** The drawable, or null without a context. */
fun Context?.getDrawableOrNull(id: Int): Drawable? = this?.let { ContextCompat.getDrawable(it, id) }
