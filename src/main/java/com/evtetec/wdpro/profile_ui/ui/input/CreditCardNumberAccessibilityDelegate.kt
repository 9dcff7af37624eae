/*
 * Builds the spoken description of a card-number field each time a window-content-changed
 * accessibility event is initialized, then lets the default delegate finish the event. An empty
 * field gets a fixed message. Otherwise the message is chosen from the field's valid and enabled
 * state and filled with a card name and the spaced-out last digits. The card name comes from the
 * saved card's payment method when there is one, and otherwise from the typed number.
 */
package com.evtetec.wdpro.profile_ui.ui.input

import android.view.View
import android.view.accessibility.AccessibilityEvent

import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.CardInformation
import com.evtetec.wdpro.service.util.CreditCardUtils
import com.evtetec.wdpro.support.input.FloatLabelTextField

internal class CreditCardNumberAccessibilityDelegate(private val cardInfo: CardInformation?) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED) {
            // The host must be a FloatLabelTextField, or this cast throws ClassCastException.
            val creditCardNumber = (host as FloatLabelTextField).editText.text
            val accessibilityDescription = when {
                creditCardNumber.isNullOrEmpty() -> {
                    host.resources.getString(R.string.profile_accessibility_cardnumber_with_empty_value)
                }
                else -> {
                    // The format arguments go in this order: the card name, then the last digits.
                    host.resources.getString(
                            getMessageId(host), getCardName(creditCardNumber.toString(), host),
                            getLastDigits(creditCardNumber))
                }
            }
            host.contentDescription = accessibilityDescription
        }
        super.onInitializeAccessibilityEvent(host, event)
    }

    private fun getMessageId(host: FloatLabelTextField): Int {
        return when {
            // Valid and enabled gives the valid message, valid but disabled gives the disabled
            // one, and any invalid field gives the invalid message whatever its enabled state.
            host.isValid && host.isEnabled -> R.string.profile_accessibility_cardnumber_with_valid_value
            host.isValid -> R.string.profile_accessibility_cardnumber_with_value_disabled
            else -> R.string.profile_accessibility_cardnumber_with_invalid_value
        }
    }

    private fun getCardName(cardNumber: String, host: FloatLabelTextField): String {
        // The elvis covers the whole chain, so the number-based lookup is used when cardInfo or
        // its payment method name is null, and also when getFromName returns null.
        val cardName = cardInfo?.paymentMethod?.paymentMethod?.let { CreditCardUtils.CreditCardType.getFromName(it) }
                ?: CreditCardUtils.getTypeByNumber(cardNumber)
        return when {
            // An invalid field never reports a type. It uses the unknown-type text formatted with
            // the digit count, for example 7 for "4111111".
            host.isValid && cardName != null -> cardName.name
            else -> host.resources.getString(R.string.profile_accessibility_cardnumber_with_unknown_type,
                    cardNumber.length)
        }
    }

    private fun getLastDigits(cardNumber: CharSequence): String {
        val cardNumberToReturn = when {
            // For example, "4111111111111111" keeps "1111" and is read as "1 1 1 1", while a
            // shorter "12" is kept whole as "1 2".
            cardNumber.length >= MAX_DIGITS_TO_ANNOUNCE ->
                cardNumber.subSequence(cardNumber.length - MAX_DIGITS_TO_ANNOUNCE, cardNumber.length)
            else -> cardNumber
        }
        // Puts a space after every character but the last, so the digits are read one by one
        return Regex(".(?!$)").replace(cardNumberToReturn, "$0 ")
    }

    companion object {
        const val MAX_DIGITS_TO_ANNOUNCE = 4
    }
}
