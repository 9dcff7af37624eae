/*
 * Holds dialog texts per permission, keyed by permissionName, so a second put for the same
 * permission replaces the earlier config.
 */
package app.permissions2

import permission.Permission

class PermissionDialogs(
    private val permissionsDialogs: MutableMap<String, PermissionDialogConfig> = mutableMapOf(),
    private val defaultPermissionsDialog: MutableMap<String, PermissionDialogConfig> = mutableMapOf(),
    val shouldShowDefaultDialog: Boolean = true
) {

    fun putDefaultDialog(permission: Permission, config: PermissionDialogConfig) {
        defaultPermissionsDialog[permission.permissionName] = config
    }

    fun putDialog(permission: Permission, config: PermissionDialogConfig) {
        permissionsDialogs[permission.permissionName] = config
    }

    /**
     * Returns null when no default dialog was stored for that permission.
     */
    fun getDefaultDialog(permission: Permission) = defaultPermissionsDialog[permission.permissionName]
}
