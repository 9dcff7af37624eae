package com.evtetec.commerce.hkdlcommercelib.features.voucher.camera

import android.widget.TextView

/**
 * Sets the camera tab's labels from the voucher view model's texts: a null text shows as empty,
 * and [onTextSet] then receives the text that is shown (the scan hint hides itself when empty).
 */
internal object TextUtils {
    fun setText(textView: TextView, text: String?, onTextSet: ((String) -> Unit)? = null) {
        val shown = text.orEmpty()
        textView.text = shown
        onTextSet?.invoke(shown)
    }
}
