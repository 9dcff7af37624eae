package app.permissions2

import permission.Permission

/**
 * Listens for permission requests results
 */
interface PermissionsListener {

    /**
     * A permission has been declined.
     */
    fun denied(permission: Permission) {}

    /**
     * A permission has been permanently declined.
     */
    fun deniedPermanently(permission: Permission) {}

    /**
     * Permission granted for the specified [Permission]
     */
    fun granted(permission: Permission) {}
}
