/*
 * Value holder grouping three annotated color ints for default, active and disabled appearances.
 */
package com.evtetec.wdpro.support.views

import androidx.annotation.ColorInt

data class HyperionColor(@ColorInt val default: Int = 0,
                         @ColorInt val active: Int = 0,
                         @ColorInt val disabled: Int = 0)
