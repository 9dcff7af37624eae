/*
 * Maps a fragment's state or a view's visibility flag onto ComponentVisibility, falling back to
 * Unknown.
 */
package com.evtetec.wdpro.ma.support.view

import android.view.View
import androidx.fragment.app.Fragment

/***
 * Maps fragments and views to a [ComponentVisibility].
 */

fun Fragment.getVisibility(): ComponentVisibility {
    // The order matters: isVisible is checked first, then a hidden fragment maps to Invisible and
    // a detached one to Gone.
    return if (this.isVisible) ComponentVisibility.Visible
    else if (isHidden) ComponentVisibility.Invisible
    else if (isDetached) ComponentVisibility.Gone
    else ComponentVisibility.Unknown
}


fun View.getVisibitity(): ComponentVisibility {
    return when (this.visibility) {
        View.VISIBLE -> ComponentVisibility.Visible
        View.INVISIBLE -> ComponentVisibility.Invisible
        View.GONE -> ComponentVisibility.Gone
        else -> ComponentVisibility.Unknown
    }
}
