/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.evtetec.hkdlprofile.hkdlauthentication;

public final class HKDLAuthMarker {
}
