/*
 * Declares an empty final class with no members or behavior whatsoever.
 */
package com.evtetec.wdpro.ma.support.core.extensions;

public final class ExtensionsPlaceholderTwo {}
