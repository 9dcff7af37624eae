package app.media

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * An empty implementation of picasso callback to avoid implementing not used interfaces
 */
open class EmptyPicassoCallback : Target {
    /**
     * The class is open so subclasses override only the callbacks they need.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
    }
}
