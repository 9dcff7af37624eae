/*
 * Single yes/no check; Android13PermissionSupport answers it from the SDK level.
 */
package app.permissions3

interface PermissionSupport {
    fun isSupported(): Boolean
}
