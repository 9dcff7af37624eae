/*
 * Launches the card.io scanner so it asks only for the card number, then turns the returned intent
 * into a service Card. Callers start the scan with REQUEST_CODE. In their result callback they
 * check that request code and RESULT_OK, then pass the data to extractCard.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.wdpro.service.model.Card
import com.evtetec.wdpro.service.util.CreditCardUtils
import g40.a_2
import io.card.payment.CardIOActivity
import io.card.payment.CardType
import io.card.payment.CreditCard

@a_2
public object CreditCardScanUtil {

    /**
     * Both start paths use this code, so onActivityResult must match against it.
     */
    public @JvmField val REQUEST_CODE: Int = 100;

    /**
     * card.io returns this result code when it sends back card details; compare resultCode with it
     * before calling extractCard.
     */
    public @JvmField val RESULT_OK: kotlin.Int = CardIOActivity.RESULT_CARD_INFO

    /**
     * Only these six scanner types are converted; extractCard returns null for any other detected
     * type.
     */
    private val SCANNER_MDX_CC_TYPE_MAP = mapOf(
        CardType.VISA to CreditCardUtils.CreditCardType.VISA,
        CardType.MASTERCARD to CreditCardUtils.CreditCardType.MASTERCARD,
        CardType.AMEX to CreditCardUtils.CreditCardType.AMERICAN_EXPRESS,
        CardType.DISCOVER to CreditCardUtils.CreditCardType.DISCOVER,
        CardType.DINERSCLUB to CreditCardUtils.CreditCardType.DINERS_CLUB,
        CardType.JCB to CreditCardUtils.CreditCardType.JCB
    )

    private val supportedCardTypes = SCANNER_MDX_CC_TYPE_MAP.keys

    @kotlin.Throws(CreditCardScanningNotSupportedException::class)
    public @JvmStatic @a_2 fun startCreditCardScanActivity(sourceActivity: FragmentActivity, userId: String?) {
        // A null fragment sends the result to the activity instead of a fragment.
        startCreditCardScanActivity(sourceActivity, null, userId)
    }

    @kotlin.Throws(CreditCardScanningNotSupportedException::class)
    public @JvmStatic @a_2 fun startCreditCardScanActivity(sourceActivity: FragmentActivity, fragment: Fragment?, userId: String?) {
        // Any failure while building or starting the intent is rethrown as
        // CreditCardScanningNotSupportedException, so callers, including Java callers through
        // @Throws, handle one exception type.
        try {
            val scanIntent = Intent(sourceActivity, CardIOActivity::class.java)
            // Cardholder name, expiry and CVV are not requested, so only the number is required to
            // finish a scan.
            scanIntent.putExtra("io.card.payment.requireCardholderName", false);
            scanIntent.putExtra("io.card.payment.requireExpiry", false);
            scanIntent.putExtra("io.card.payment.requireCVV", false);

            // The scanner logo is hidden, and no card image is captured or returned.
            scanIntent.putExtra("io.card.payment.hideLogo", true);
            scanIntent.putExtra("io.card.payment.capturedCardImage", false);
            scanIntent.putExtra("io.card.payment.returnCardImage", false);

            scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
            // Manual entry inside the scanner is suppressed.
            scanIntent.putExtra("io.card.payment.suppressManual", true);

            // The fragment path delivers the result to that fragment's onActivityResult; otherwise
            // it goes to the activity.
            if (fragment != null) {
                sourceActivity.startActivityFromFragment(fragment, scanIntent, REQUEST_CODE)
            } else {
                sourceActivity.startActivityForResult(scanIntent, REQUEST_CODE)
            }
        } catch (ex: Exception) {
            throw CreditCardScanningNotSupportedException(ex)
        }
    }


    /**
     * Returns null when the intent is null, holds no scan result, or names a card type missing
     * from the map.
     */
    public @JvmStatic @a_2 fun extractCard(data: Intent?): Card? {
        if (data != null) {

            val cardExracted = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")

            if (cardExracted != null) {
                val cardType = SCANNER_MDX_CC_TYPE_MAP[cardExracted.cardType]
                    ?: return null

                // Expiry month and year are ints on the scan result, so they are stored as their
                // decimal strings.
                return Card.CardBuilder()
                    .setCardholderName(cardExracted.cardholderName)
                    .setCvv2(cardExracted.cvv)
                    .setCardNumber(cardExracted.cardNumber)
                    .setExpirationMonth(cardExracted.expiryMonth.toString())
                    .setExpirationYear(cardExracted.expiryYear.toString())
                    .setCardType(cardType.getName()).build()
            }
        }

        return null
    }


    /**
     * canReadCardWithCamera needs card.io's native library; UnsatisfiedLinkError means it could
     * not load, so scanning is reported as unavailable rather than crashing.
     */
    public @JvmStatic @a_2 fun isCreditCardScanningAvailable(context: Context?): Boolean {
        try {
            return CardIOActivity.canReadCardWithCamera()
        } catch (e: UnsatisfiedLinkError) {
            return false
        }
    }

    public @JvmStatic @a_2 fun wasBackgrounded(data: Intent?): Boolean {
        return false
    }

    /**
     * Keeps the original failure as its cause.
     */
    public @a_2 class CreditCardScanningNotSupportedException(exception: Throwable?): Exception(exception) {
    }

}
