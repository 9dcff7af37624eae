/*
 * Receives one callback per permission: granted, denied, or permanently denied.
 */
package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.Permissions

interface PermissionsListener {

    fun granted(permission: Permissions)
    fun denied(permission: Permissions)
    fun deniedPermanently(permission: Permissions)
}
