/*
 * Holds shared strings, regex patterns, country codes and numeric limits for the profile UI
 * utilities. FALSE_INT and TRUE_INT are integer flags, and the phone-number bounds treat US and
 * Canada separately from other countries.
 */
package com.evtetec.wdpro.profile_ui.utils

public object Constants {

    public const val EMPTY_STRING = ""

    public const val WHITE_SPACE_STRING = " "

    public const val SEMICOLON_STRING = ";"

    public const val PIPE_CHARACTER = "|"

    /**
     * The pipe is escaped because a bare "|" means alternation in a regex; use this form for regex
     * split or replace.
     */
    public const val PIPE_CHARACTER_REGEX = "\\|"

    /**
     * Matches any single non-digit, so replacing its matches with an empty string keeps only the
     * digits.
     */
    public const val REGEX_NO_NUMBERS = "[^0-9]"

    public const val X_CHARACTER = 'x'

    public const val EMAIL_COMMUNICATION_PREFERENCE = "0"

    public const val MIN_INTERVAL_VALUE_CLICK = 1500L

    public const val KEYBOARD_DISMISS_VALUE = 600L

    public const val FALSE_INT = 0

    public const val TRUE_INT = 1

    public const val NO_POSITION = -1

    public const val ISO_CODE_US = "US"

    public const val ISO_CODE_CA = "CA"

    public const val ISO_CODE_UK = "UK"

    public const val ISO_CODE_GB = "GB"

    public const val MIN_PHONE_NUMBER_US_CA = 10

    /**
     * Min and max are both 10, so US and Canadian numbers must have exactly ten digits.
     */
    public const val MAX_PHONE_NUMBER_US_CA = 10

    public const val MIN_PHONE_NUMBER_OTHER_COUNTRIES = 5

    public const val MAX_PHONE_NUMBER_OTHER_COUNTRIES = 15
}
