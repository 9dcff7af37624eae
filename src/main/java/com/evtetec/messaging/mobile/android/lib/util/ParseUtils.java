/*
 * Declares an empty class with no fields or methods.
 */
package com.evtetec.messaging.mobile.android.lib.util;

public class ParseUtils {
}
