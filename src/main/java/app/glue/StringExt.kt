/*
 * String and span helpers that encrypt and decrypt through SafeCipher, parse numbers with
 * fallbacks, and turn phone numbers in a TextView into tappable links whose URL spans are swapped.
 */
package app.glue

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import app.crypto.SafeCipher

fun String.decode(): String? = SafeCipher.decrypt(this)

fun String.encode(): String? = SafeCipher.encrypt(this)

fun String.toDoubleOr(
    defaultVal: String,
): Double = try {
    toDouble()
} catch (e: Exception) {
    defaultVal.toDouble()
}

fun String.toFloatOr(
    defaultVal: String,
): Float = try {
    toFloat()
} catch (e: Exception) {
    defaultVal.toFloat()
}

fun String.toIntOr(
    defaultVal: Int,
): Int = try {
    toInt()
} catch (e: Exception) {
    defaultVal
}

/**
 * Works on the TextView's text, not the receiver, then copies the linkified text so its spans can
 * be replaced.
 */
fun SpannableString.linkifyPhones(phoneNumTextView: TextView): SpannableString {
    Linkify.addLinks(
        phoneNumTextView,
        Patterns.PHONE,
        "tel:",
        Linkify.sPhoneNumberMatchFilter,
        Linkify.sPhoneNumberTransformFilter,
    )
    phoneNumTextView.movementMethod = LinkMovementMethod.getInstance()
    return SpannableString(phoneNumTextView.text).replaceUrlSpans()
}

/**
 * Mutates this string in place, giving each URLSpan an UnderlinelessUrlSpan over the same range
 * and URL.
 */
fun SpannableString.replaceUrlSpans(): SpannableString {
    val spans = getSpans(0, length, URLSpan::class.java)
    spans.forEach { urlSpan ->
        val spanStart = getSpanStart(urlSpan)
        val spanEnd = getSpanEnd(urlSpan)
        removeSpan(urlSpan)
        setSpan(
            UnderlinelessUrlSpan(
                urlSpan.url,
            ),
            spanStart,
            spanEnd,
            0,
        )
    }
    return this
}
