/*
 * Displays a card number as 'x' for every character except the last four. It also records the card
 * type detected from the text the first time a masked character is read. creditCardType is shared
 * by every sequence this instance produces and is assigned only while it is still null. After a
 * non-null type is found, it stays until a new instance is made.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.evtetec.wdpro.service.util.CreditCardUtils

class PartialCrossPasswordTransformationMethod : PasswordTransformationMethod() {

    var creditCardType: CreditCardUtils.CreditCardType? = null
        private set

    override fun getTransformation(source: CharSequence, view: View): CharSequence =
            PasswordCharSequence(source)

    private inner class PasswordCharSequence(
            private val mSource: CharSequence) : CharSequence {

        override fun get(index: Int): Char {
            // The card type is detected from the source on the first character read
            if (creditCardType == null) {
                // If the lookup returns null, detection is tried again on the next character read.
                creditCardType = CreditCardUtils.getTypeByNumber(mSource.toString())
            }
            // For a 16-character source the threshold is 12, so indices 12 to 15 show and 0 to 11
            // become 'x'. With four or fewer characters the threshold is at most zero, so nothing
            // is masked.
            return if (index >= mSource.length - UNMASKED_CHARS) {
                mSource[index]
            } else {
                'x'
            }
        }

        override val length: Int
            get() = mSource.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
                mSource.subSequence(startIndex, endIndex)
    }

    companion object {
        private const val UNMASKED_CHARS = 4
    }
}
