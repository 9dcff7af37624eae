/*
 * Passes a permission grant result unchanged to the supplied onSetIsGranted function.
 */
package com.evtetec.hkdlreservation.view.scanner

class PermissionResultCallback(
    private val onSetIsGranted: (Boolean) -> Unit
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onSetIsGranted(p1)
    }
}
