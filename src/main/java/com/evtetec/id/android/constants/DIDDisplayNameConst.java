/*
 * Declares a public interface that has no constants or methods.
 */
package com.evtetec.id.android.constants;

public interface DIDDisplayNameConst {
}
