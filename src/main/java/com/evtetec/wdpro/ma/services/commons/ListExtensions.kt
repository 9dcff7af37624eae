package com.evtetec.wdpro.ma.services.commons

/**
 * This method get any list and returns a string with **COMMA** separated elements as String.
 * @return a string with attributes **COMMA** separated, or an empty string for a null list.
 */
fun List<String>?.joinWithCommas(): String {
    // Example: ["a", "b"] gives "a,b". An empty list also gives an empty string.
    return this?.joinToString(COMMA) ?: EMPTY_STRING
}
