/*
 * Declares an empty final class holding no fields, methods or state.
 */
package com.evtetec.wdpro.ma.support.core.extensions;

public final class ExtensionsPlaceholderOne {
}
