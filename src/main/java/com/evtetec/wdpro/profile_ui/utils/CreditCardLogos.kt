package com.evtetec.wdpro.profile_ui.utils

import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.service.util.CreditCardUtils
import g40.a_2

/**
 * This enum represents card types that have a logo icon.
 */
@a_2
public enum class CreditCardLogos(public val iconResId: Int) {

    VISA(R.drawable.visa_icon),

    VISA_DISNEY(R.drawable.disneyvisa_icon),

    VISA_DISNEY_NEW_ICON(R.drawable.disneyvisa_icon_new),

    MASTERCARD(R.drawable.mc_icon),

    DISCOVER(R.drawable.discover_icon),

    AMERICAN_EXPRESS(R.drawable.amex_icon),

    DINERS_CLUB(R.drawable.diners_icon),

    JCB(R.drawable.jcb_icon);

    companion object {

        /**
         * @param type the [CreditCardUtils.CreditCardType]
         * @return the [CreditCardLogos] associated with the card.
         */
        public @JvmStatic @a_2 fun getFromCreditCardType(type: CreditCardUtils.CreditCardType): CreditCardLogos {
            // Looks up by enum name, so each CreditCardType name must match a constant here, or
            // valueOf throws IllegalArgumentException.
            return valueOf(type.name)
        }

        /**
         * @param type the [CreditCardUtils.CreditCardType]
         * @return the [CreditCardLogos] associated with the card. However if Disney Visa card type is passed, the
         * associated Disney Visa logo is decided based on the flag passed.
         */
        public @JvmStatic @a_2 fun getFromCreditCardType(
            type: CreditCardUtils.CreditCardType,
            isNewDisneyVisaLogoEnabled: Boolean
        ): CreditCardLogos {
            val logo = getFromCreditCardType(type)
            // The flag only affects VISA_DISNEY; every other type returns the same logo either
            // way.
            return if (isNewDisneyVisaLogoEnabled && logo == VISA_DISNEY) {
                VISA_DISNEY_NEW_ICON
            } else {
                logo
            }
        }
    }
}
