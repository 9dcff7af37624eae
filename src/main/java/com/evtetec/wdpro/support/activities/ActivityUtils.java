/*
 * Declares a final class that declares no fields, methods or constructors.
 */
package com.evtetec.wdpro.support.activities;

public final class ActivityUtils {
}
