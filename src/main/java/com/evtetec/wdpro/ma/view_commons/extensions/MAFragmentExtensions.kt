/*
 * Returns a fragment's host activity cast to an expected type.
 */
package com.evtetec.wdpro.ma.view_commons.extensions

import androidx.fragment.app.Fragment

import com.google.common.base.Preconditions

inline fun <reified T> Fragment.requireActivityAsImpl(): T {
    return requireActivity().let { activity ->
        Preconditions.checkArgument(activity is T, "$activity must implement ${T::class.java.name}")
        activity as T
    }
}
