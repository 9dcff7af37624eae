/*
 * Shared literals for the login path, country codes, email preferences, click and keyboard
 * timings, pipe separators, phone-number digit limits and small strings.
 */
package com.evtetec.hkdlprofile.utils;

public class Constants {


    //auth path
    public static final String LOGIN_PATH = "/login";

    //iso
    public static final String ISO_CODE_US = "US";
    public static final String ISO_CODE_GB = "GB";
    public static final String ISO_CODE_UK = "UK";
    public static final String ISO_CODE_CA = "CA";

    //Email & Preferences
    public static final String EMPTY_STRING = "";
    /**
     * -1 stands for "no position".
     */
    public static final int NO_POSITION = -1;
    public static final String EMAIL_COMMUNICATION_PREFERENCE = "0";
    
    // True_False
    public static final int TRUE_INT = 1;
    public static final int FALSE_INT = 0;


    // dismiss Keyboard Values
    public static final long MIN_INTERVAL_VALUE_CLICK = 1500;
    public static final long KEYBOARD_DISMISS_VALUE = 600;

    //pipe
    public static final String PIPE_CHARACTER = "|";
    /**
     * The pipe is escaped because a bare | is alternation in a regex. Use this form with split and
     * the plain one when joining.
     */
    public static final String PIPE_CHARACTER_REGEX = "\\|";

    //phone Numbers
    public static final String REGEX_NO_NUMBERS = "[^0-9]";
    /**
     * REGEX_NO_NUMBERS matches any non-digit and is suited to replaceAll stripping. US and CA
     * numbers need exactly 10 digits, since min and max are equal. Other countries allow 5 to 15.
     */
    public static final int MIN_PHONE_NUMBER_US_CA = 10;
    public static final int MAX_PHONE_NUMBER_US_CA = 10;
    public static final int MIN_PHONE_NUMBER_OTHER_COUNTRIES = 5;
    public static final int MAX_PHONE_NUMBER_OTHER_COUNTRIES = 15;

    //Strings
    public static final String WHITE_SPACE_STRING = " ";
    /**
     * These two are package-private and visible only inside the utils package.
     */
    static final String SEMICOLON_STRING = ";";
    static final Character X_CHARACTER = 'x';


}
