package com.evtetec.wdpro.commons.permissions

interface PermissionActions {
    /**
     *  Invoked when a permission has been denied defining when to "Don't ask again".
     *
     * @param permission the denied permission
     */
    fun deniedPermanently(permission: Permissions)

    /**
     * Invoked when a permission has been denied.
     *
     * @param permission the denied permission
     */
    fun denied(permission: Permissions)

    /**
     * Invoked when a permission has been granted.
     *
     * @param permission the granted permission
     */
    fun granted(permission: Permissions)
}
