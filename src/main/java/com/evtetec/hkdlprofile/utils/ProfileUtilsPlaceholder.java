/*
 * Declares an empty final class with no fields or methods.
 */
package com.evtetec.hkdlprofile.utils;

public final class ProfileUtilsPlaceholder {
}
