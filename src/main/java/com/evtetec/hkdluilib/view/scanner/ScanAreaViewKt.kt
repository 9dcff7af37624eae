/*
 * Multiplies a dp count by screen density, giving pixels as a Float.
 */
@file:JvmName("ScanAreaViewKt")

package com.evtetec.hkdluilib.view.scanner

import android.content.Context

fun Int.dpToPx(context: Context) = (this * context.resources.displayMetrics.density)
