/*
 * Turns a dimension spec into a result type, using a Context.
 */
package com.evtetec.wdpro.ma.view_commons.dimension

import android.content.Context

interface MADimensionSpecTransformer<out T> {
    fun transform(context: Context, spec: MADimensionSpec): T
}
