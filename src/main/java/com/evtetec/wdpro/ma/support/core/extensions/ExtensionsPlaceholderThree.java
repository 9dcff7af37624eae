/*
 * Declares an empty final class; it has no members at all.
 */
package com.evtetec.wdpro.ma.support.core.extensions;

public final class ExtensionsPlaceholderThree {
}
