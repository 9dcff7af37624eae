/*
 * Callbacks for dialog buttons, where the negative action defaults to doing nothing.
 */
package com.evtetec.wdpro.support.permissions

interface PermissionsDialogActions {
    fun positiveAction()

    fun negativeAction() {

    }
}
