package com.evtetec.commerce.hkdlcommercelib.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * A blank URL leaves the view untouched. Otherwise any earlier load is cleared first so it can't
 * finish after this one.
 */
fun ImageView.load(imageUrl: String, placeholder: Int? = null) {
    // Don't set anything when url is blank and continue showing previous image
    if (imageUrl.isBlank()) return

    // Clear any previous load for iv
    Glide.with(context).clear(this)

    // Empty current image drawable
    setImageDrawable(null)

    // Show image
    val request = Glide.with(context)
        .load(imageUrl)
        .also { request ->
            placeholder?.let {
                // Without a placeholder the view stays empty until the image arrives.
                request.placeholder(it)
            }
        }
    request.into(this)
}
