/*
 * Helpers for styled attributes: one resolves a font attribute to a Typeface with a fallback font,
 * the other runs a task on the array and then tries to recycle it.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

import com.evtetec.wdpro.ma.view_commons.R

interface MATypedArrayExtensions {
    fun TypedArray.getTypeface(context: Context, fontStyleable: Int, defaultFont: Int = R.font.inspiretwdc_roman): Typeface? {
        val fontId: Int = if (this.hasValue(fontStyleable)) {
            this.getResourceId(fontStyleable, defaultFont)
        } else {
            defaultFont
        }

        return ResourcesCompat.getFont(context, fontId)
    }

    fun TypedArray.runWithSafeRecycle(task: TypedArray.() -> Unit) {
        // Exceptions from the task are printed, not rethrown, so the recycle below still runs.
        kotlin.runCatching {
            task()
        }.exceptionOrNull()?.printStackTrace()

        kotlin.runCatching {
            this.recycle()
        }.exceptionOrNull()?.printStackTrace()
    }
}
