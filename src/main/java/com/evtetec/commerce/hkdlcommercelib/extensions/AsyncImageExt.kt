/*
 * Builds a Coil image request from either a web URL string or an Android resource id. One
 * placeholder serves as the loading, error and fallback image, and it defaults to white when none
 * is given.
 */
package com.evtetec.commerce.hkdlcommercelib.extensions

import android.content.Context
import android.util.Patterns

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.optionpickerrevamp.isValidResourceId

import coil.request.ImageRequest

// Only a non-empty web URL or a valid resource id yields a request; anything else gives null.
fun Context.createImageRequestByMutiSource(imageRes: Any, placeHolder: Int? = null): ImageRequest? = when (imageRes) {
    is String -> if (imageRes.isNotEmpty() && Patterns.WEB_URL.matcher(imageRes).matches()) {
        // The same drawable or color covers loading, failure and null data, so the view shows one
        // image until the real one arrives.
        ImageRequest.Builder(this)
            .data(imageRes)
            .crossfade(true)
            .placeholder(placeHolder ?: R.color.white)
            .error(placeHolder ?: R.color.white)
            .fallback(placeHolder ?: R.color.white)
            .build()
    } else {
        // An empty string or text that fails the WEB_URL pattern ends here.
        null
    }

    is Int -> {
        // An unknown resource id returns null here rather than producing a request that would
        // fail.
        if (isValidResourceId(this, imageRes)) {
            ImageRequest.Builder(this)
                .data(imageRes)
                .crossfade(true)
                .placeholder(placeHolder ?: R.color.white)
                .error(placeHolder ?: R.color.white)
                .fallback(placeHolder ?: R.color.white)
                .build()
        } else {
            null
        }
    }

    else -> null
}
