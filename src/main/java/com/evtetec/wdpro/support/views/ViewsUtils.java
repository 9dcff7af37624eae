/*
 * Declares a final, empty utility class with no members or behavior.
 */
package com.evtetec.wdpro.support.views;

public final class ViewsUtils {
}
