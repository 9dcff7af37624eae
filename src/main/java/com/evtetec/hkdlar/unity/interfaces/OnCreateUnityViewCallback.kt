/*
 * Single-method callback invoked to signal that the created view is ready.
 */
package com.evtetec.hkdlar.unity.interfaces

interface OnCreateUnityViewCallback {
    fun onReady()
}
