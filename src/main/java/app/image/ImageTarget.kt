/*
 * An image load callback that also exposes the view it fills.
 */
package app.image

import android.view.View

interface ImageTarget<T : View> : ImageLoadCallback {
    val view: T
}
