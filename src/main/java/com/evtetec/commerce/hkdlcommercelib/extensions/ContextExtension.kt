/*
 * Resolves a drawable without throwing: a null context or a failed lookup both give null.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context?.getDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? {
    if (this == null) return null

    return runCatching { ContextCompat.getDrawable(this, drawableRes) }.getOrNull()
}
