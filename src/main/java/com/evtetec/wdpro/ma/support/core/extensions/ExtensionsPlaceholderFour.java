/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.evtetec.wdpro.ma.support.core.extensions;

public final class ExtensionsPlaceholderFour {
}
