/*
 * Image load callbacks whose three methods default to doing nothing.
 */
package app.image

import android.graphics.drawable.Drawable

interface ImageLoadCallback {
    fun onResourceReady(result: Drawable) {}
    fun onPlaceholder(placeholder: Drawable) {}
    fun onError(error: Drawable) {}
}
