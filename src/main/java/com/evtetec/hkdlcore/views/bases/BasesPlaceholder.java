/*
 * Declares an empty final class that has no fields or methods.
 */
package com.evtetec.hkdlcore.views.bases;

public final class BasesPlaceholder {
}
