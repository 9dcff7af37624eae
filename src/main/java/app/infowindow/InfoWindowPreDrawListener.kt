/*
 * Pre-draw callback that shrinks a view to the summed height of the info window list's first five
 * laid-out rows, then unregisters itself once that height fits.
 */
package app.infowindow

import android.view.View
import android.view.ViewTreeObserver

class InfoWindowPreDrawListener constructor(
    private val infoWindow: InfoWindow2,
    private val view: View) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {

        // Height of at most the first five rows
        val num = Math.min(infoWindow.rvInfoWindow.childCount, 5)
        var height = 0

        for (i in 0 until num) {
            val child = infoWindow.rvInfoWindow.getChildAt(i)
            height += child.height
        }

        // Only shrinks: rows of 100 and 120 give 220, applied if the view is at least 220 tall;
        // otherwise the listener stays and retries before the next frame.
        if (view.height >= height) {
            val layoutParams = view.layoutParams
            layoutParams.height = height
            view.layoutParams = layoutParams
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        // Returning true lets the pending frame draw.
        return true
    }
}
