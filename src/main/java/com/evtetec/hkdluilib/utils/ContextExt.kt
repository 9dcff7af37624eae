/*
 * Reports whether this resource id names an array resource.
 */
package com.evtetec.hkdluilib.utils

import android.content.Context

fun Int.isArrayRes(context: Context): Boolean {
    val resourceType = context.resources.getResourceTypeName(this)
    return resourceType == "array"
}
