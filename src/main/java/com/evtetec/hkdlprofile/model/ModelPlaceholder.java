/*
 * Declares an empty final class with no members; it cannot be subclassed.
 */
package com.evtetec.hkdlprofile.model;

public final class ModelPlaceholder {
}
