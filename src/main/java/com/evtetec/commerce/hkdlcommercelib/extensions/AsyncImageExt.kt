package com.evtetec.commerce.hkdlcommercelib.extensions

import android.content.Context
import android.util.Patterns

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.optionpickerrevamp.isValidResourceId

import q9.h_2

// Only a non-empty web URL or a valid resource id yields a request; anything else gives null.
fun Context.createImageRequestByMutiSource(imageRes: Any, placeHolder: Int? = null): h_2? = when (imageRes) {
    is String -> if (imageRes.isNotEmpty() && Patterns.WEB_URL.matcher(imageRes).matches()) {
        // An empty string is rejected before the URL pattern runs. A null placeHolder falls back
        // to R.color.white at each of the three places it is passed.
        h_2.a_2(this)
            .d(imageRes)
            .c(true)
            .l(placeHolder ?: R.color.white)
            .h(placeHolder ?: R.color.white)
            .i(placeHolder ?: R.color.white)
            .a()
    } else {
        null
    }

    is Int -> {
        // An Int is accepted only when isValidResourceId confirms it for this Context. The chain
        // then matches the String branch.
        if (isValidResourceId(this, imageRes)) {
            h_2.a_2(this)
                .d(imageRes)
                .c(true)
                .l(placeHolder ?: R.color.white)
                .h(placeHolder ?: R.color.white)
                .i(placeHolder ?: R.color.white)
                .a()
        } else {
            null
        }
    }

    else -> null
}
