/*
 * Works out a card's type from a stored type code or name, or from the raw card number, and checks
 * card numbers, CVV lengths and expiry months. It also converts expiry years between two and four
 * digits and formats an expiry month and year for display. CreditCardType holds each type's short
 * code, display name and number pattern, and every lookup reads those values. A VISA result
 * becomes VISA_DISNEY when the brand is BrandName.DISNEY or when the number matches the narrower
 * pattern. validateNumber runs the Luhn checksum only after getTypeByNumber has recognised the
 * number. Every date helper builds its own Calendar and SimpleDateFormat, so calls share no
 * mutable state.
 */
package com.evtetec.wdpro.service.util

import com.evtetec.wdpro.service.model.Card
import com.google.common.base.Preconditions
import app.tracking.ActivityTracking
import annotations.ExportedApi
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@ActivityTracking
object CreditCardUtils {


    /**
     * Calendar months are zero-based, so a one-based month of 3 becomes the Calendar value 2.
     */
    private const val CALENDAR_MONTH_ADJUSTMENT_CONSTANT = 1

    private const val VISA_REGEX_PATTERN = "^4[0-9]{12}(?:[0-9]{3})?$"
    /**
     * Both patterns need 13 or 16 digits, and every match of this one also matches
     * VISA_REGEX_PATTERN.
     */
    private const val VISA_DISNEY_REGEX_PATTERN = "^(?:434769|426690)[0-9]{7}(?:[0-9]{3})?$"
    private const val MASTERCARD_REGEX_PATTERN = "^[2,5][1-5][0-9]{14}$"
    private const val DISCOVER_REGEX_PATTERN = "^6(?:011|5[0-9]{2}|4[0-9]{2}|2[0-9]{2})[0-9]{12}$"
    private const val AMEX_REGEX_PATTERN = "^3[47][0-9]{13}$"
    private const val DINERS_CLUB_REGEX_PATTERN = "^3(?:0[0-5]|[68][0-9])[0-9]{11}$"
    private const val JCB_REGEX_PATTERN = "^(?:2131|1800|35\\d{3})\\d{11}$"

    private const val VISA_NAME = "Visa"
    private const val MASTERCARD_NAME = "Master Card"
    private const val DISCOVER_NAME = "Discover"
    private const val AMEX_NAME = "American Express"
    private const val DINERS_CLUB_NAME = "Diners Club"
    private const val JCB_NAME = "JCB"

    private const val EXPIRATION_DATE_FORMAT = "MMMM yyyy"

    /**
     * The whole string must be one or more non-digits followed only by digits, for example
     * "****1234".
     */
    private const val NOT_MASKED_CARD_REGEX = "^[^0-9]+(\\d+)"

    /**
     * Put in front of a two-digit expiry year, so "27" is read as 2027.
     */
    private const val CENTURY_FIRST_TWO_DIGITS = "20"

    @ActivityTracking
    /**
     * Brand name of the credit card
     */
    enum class BrandName(val value: String) {
        GENERIC("GENERIC"), DISNEY("DISNEY");

        /**
         * Returns value, so string templates print "GENERIC" or "DISNEY" rather than depending on
         * the constant name.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun getBrandNameFromCCType(type: CreditCardType?): BrandName {
                // Only VISA_DISNEY maps to DISNEY; null and every other type map to GENERIC.
                return if (type != null && type == CreditCardType.VISA_DISNEY) {
                    DISNEY
                } else {
                    GENERIC
                }
            }
        }
    }

    /**
     * VISA and VISA_DISNEY share the code "VI" and the name "Visa", so lookups by code or name
     * stop at VISA, which is declared first. VISA_DISNEY is reached only through the brand or the
     * number pattern.
     */
    @ActivityTracking
    enum class CreditCardType(val shortName: String, val fullName: String, val numRegexPattern: String) {

        VISA("VI", VISA_NAME, VISA_REGEX_PATTERN),
        VISA_DISNEY("VI", VISA_NAME, VISA_DISNEY_REGEX_PATTERN),
        MASTERCARD("MC", MASTERCARD_NAME, MASTERCARD_REGEX_PATTERN),
        DISCOVER("DS", DISCOVER_NAME, DISCOVER_REGEX_PATTERN),
        AMERICAN_EXPRESS("AX", AMEX_NAME, AMEX_REGEX_PATTERN),
        DINERS_CLUB("DC", DINERS_CLUB_NAME, DINERS_CLUB_REGEX_PATTERN),
        JCB("JCB", JCB_NAME, JCB_REGEX_PATTERN);


        /**
         * Returns the display name, for example "Master Card", while the enum's name property
         * still gives "MASTERCARD".
         */
        fun getName(): String {
            return fullName
        }

        companion object {
            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun getTypeFromCard(card: Card): CreditCardType? {
                return getTypeFromCard(card.cardType, card.brandName)
            }

            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun getTypeFromCard(cardType: String?, cardBrandName: BrandName?): CreditCardType? {
                // Tries the short code first, then the full name: "MC" matches by code, and
                // "master card" fails the code lookup but matches by name. A null cardType matches
                // neither and gives null.
                var result = getFromShortName(cardType)

                if (result == null) {
                    result = getFromName(cardType)
                }
                if (VISA == result && BrandName.DISNEY == cardBrandName) {
                    result = VISA_DISNEY
                }

                return result
            }

            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun getFromName(fullName: String?): CreditCardType? {
                // The match ignores case and returns the first hit in declaration order.
                for (type in values()) {
                    if (type.fullName.equals(fullName, ignoreCase = true)) {
                        return type
                    }
                }
                return null
            }

            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun getFromShortName(shortName: String?): CreditCardType? {
                for (type in values()) {
                    if (type.shortName.equals(shortName, ignoreCase = true)) {
                        return type
                    }
                }
                return null
            }

            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun getNameByShortName(shortName: String?): String? {
                // Gives the same result as getFromShortName(shortName)?.fullName.
                for (type in values()) {
                    if (type.shortName.equals(shortName, ignoreCase = true)) {
                        return type.fullName
                    }
                }
                return null
            }

            @ActivityTracking
            @ExportedApi
            @JvmStatic
            fun isDisneyVisaCard(card: Card): Boolean {
                // Resolves the type the same way as getTypeFromCard, then applies the same VISA
                // plus DISNEY test.
                var cardType = getFromShortName(card.cardType)
                if (cardType == null) {
                    cardType = getFromName(card.cardType)
                }
                return VISA == cardType && BrandName.DISNEY == card.brandName
            }
        }
    }


    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun ensureFourDigitYear(year: String): String {
        var start = 0
        var end = year.length - 1
        var charsFound = false

        // Strip characters up to and including space from both ends
        while (start <= end) {
            val isBlank = (if (charsFound) year[end] else year[start]) <= ' '
            if (!charsFound) {
                if (!isBlank) charsFound = true else start++
            } else {
                if (!isBlank) break else end--
            }
        }

        val sanitizedYear = year.subSequence(start, end + 1).toString()
        Preconditions.checkArgument(sanitizedYear.isNotEmpty(), "empty year")

        // parseInt throws NumberFormatException on anything but an optional sign and digits.
        var yearInt = Integer.parseInt(sanitizedYear)

        // Any trimmed value shorter than four characters gets 2000 added, so " 27 " gives "2027"
        // and "7" gives "2007". Longer input is returned trimmed but not reparsed.
        if (sanitizedYear.length < 4) {
            yearInt += 2000
            return yearInt.toString()
        }

        return sanitizedYear
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun ensureTwoDigitYear(year: String): String {
        var start = 0
        var end = year.length - 1
        var charsFound = false

        // Strip characters up to and including space from both ends
        while (start <= end) {
            val isBlank = (if (charsFound) year[end] else year[start]) <= ' '
            if (!charsFound) {
                if (!isBlank) charsFound = true else start++
            } else {
                if (!isBlank) break else end--
            }
        }

        val sanitizedYear = year.subSequence(start, end + 1).toString()
        Preconditions.checkArgument(sanitizedYear.isNotEmpty(), "empty year")

        // The "yy" pattern prints the last two digits, so "2027" and "27" both give "27". Only the
        // year is used; the time of day is left as it was.
        val format = SimpleDateFormat("yy", Locale.US)
        val calendar = Calendar.getInstance()
        calendar.set(Integer.parseInt(sanitizedYear), 0, 1)
        return format.format(calendar.time)
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun formatExpirationDateToString(expirationMonth: String?, expirationYear: String): String {
        // With month "03" and year "27" this gives "March 2027". A null or non-numeric month makes
        // Integer.valueOf throw NumberFormatException, and the year is expected to be two digits.
        val calendar = Calendar.getInstance()
        // Avoid rolling into the next month when today's day does not exist in the target month
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(
            Calendar.MONTH,
            Integer.valueOf(expirationMonth) - CALENDAR_MONTH_ADJUSTMENT_CONSTANT
        )
        calendar.set(Calendar.YEAR, Integer.valueOf("$CENTURY_FIRST_TWO_DIGITS$expirationYear"))
        return SimpleDateFormat(EXPIRATION_DATE_FORMAT, Locale.US).format(calendar.time)
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun getTypeByNumber(ccNumber: String?): CreditCardType? {
        // Non-digits are removed first, so spaced or dashed input matches. Types are tried in
        // declaration order and the first match wins. A number in the VISA_DISNEY range matches
        // VISA first, and the inner check then returns VISA_DISNEY.
        if (!ccNumber.isNullOrEmpty()) {
            val filteredCCNumber = ccNumber.replace("\\D".toRegex(), "")
            for (type in CreditCardType.values()) {
                if (filteredCCNumber.matches(type.numRegexPattern.toRegex())) {
                    return if (filteredCCNumber.matches(VISA_DISNEY_REGEX_PATTERN.toRegex())) {
                        CreditCardType.VISA_DISNEY
                    } else {
                        type
                    }
                }
            }
        }
        return null
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun isCardMasked(cardNumber: String): Boolean {
        // "****1234" gives true, while "4111111111111111" and "1234****" give false.
        return cardNumber.matches(NOT_MASKED_CARD_REGEX.toRegex())
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun isCvvValid(type: CreditCardType, cvvString: String): Boolean {
        // Checks only the length, so a value such as "12a" passes for a three-digit type.
        when (type) {
            CreditCardType.AMERICAN_EXPRESS -> return cvvString.length == 4
            CreditCardType.VISA -> return cvvString.length == 3
            CreditCardType.VISA_DISNEY -> return cvvString.length == 3
            CreditCardType.MASTERCARD -> return cvvString.length == 3
            CreditCardType.DISCOVER -> return cvvString.length == 3
            CreditCardType.DINERS_CLUB -> return cvvString.length == 3
            CreditCardType.JCB -> return cvvString.length == 3
            else -> return false
        }
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun validateExpMonthYear(monthOneBased: Int, year: Int): Boolean {
        // The year must be a full four-digit year; a two-digit 27 compares as less than the
        // current year and fails. The card is still valid during its expiry month.
        var valid = false

        if (monthOneBased < 1 || monthOneBased > 12) {
            return false
        }

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        if (year > currentYear) {
            valid = true
        } else if (year == currentYear && monthOneBased >= currentMonth) {
            valid = true
        }
        return valid
    }

    @ActivityTracking
    @ExportedApi
    @JvmStatic
    fun validateNumber(ccNumber: String): Boolean {
        // A number whose prefix or length fits no pattern fails here, even when its checksum would
        // pass.
        val type = getTypeByNumber(ccNumber) ?: return false

        val number = ccNumber
            .replace("\\D".toRegex(), "")
            .toCharArray()
            .map { character -> Character.getNumericValue(character) }
            .toIntArray()
        return checkNumber(*number)
    }

    // Luhn checksum
    private fun checkNumber(vararg digits: Int): Boolean {
        val size = digits.size
        var sum = 0
        for (i in 0 until size) {
            var number = digits[size - i - 1]
            if (i % 2 == 1) {
                number *= 2
            }

            if (number > 9) {
                number -= 9
            }
            sum += number

        }

        return sum % 10 == 0
    }

}
