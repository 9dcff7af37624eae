package com.evtetec.wdpro.support.permissions

import com.evtetec.wdpro.commons.permissions.Permissions

/**
 * This class will store the default and custom dialogs to be shown on the permissionsManager flows when a permission is permanently denied.
 *
 * @param permissionsDialogs the map containing the pre-defined dialogs configuration for each [Permissions] item
 * @param defaultPermissionsDialog the map containing the default dialogs to be shown when a permission is permanently denied
 * @param shouldShowDefaultDialog false if you want to manually call the method [showPermissionDialog] to show a permission dialog, based on your business logic.
 */

class PermissionsDialogs(
    private val permissionsDialogs: MutableMap<String, PermissionDialogConfig> = mutableMapOf(),
    private val defaultPermissionsDialog: MutableMap<String, PermissionDialogConfig> = mutableMapOf(),
    val shouldShowDefaultDialog: Boolean = true
) {

    /**
     * Configs are keyed by permission name, so adding a second config for the same permission
     * replaces the first.
     */
    fun addDialogForPermission(permission: Permissions, config: PermissionDialogConfig) {
        this.permissionsDialogs[permission.permissionName] = config
    }

    /**
     * Returns null when no config was registered for this permission.
     */
    fun getDialogForPermission(permission: Permissions): PermissionDialogConfig? {
        return this.permissionsDialogs[permission.permissionName]
    }

    /**
     * ProcessPermissionActions reads only these default configs when showing its automatic
     * permanently-denied dialog.
     */
    fun addDefaultDialogForPermission(permission: Permissions, config: PermissionDialogConfig) {
        this.defaultPermissionsDialog[permission.permissionName] = config
    }

    fun getDefaultDialogForPermission(permission: Permissions): PermissionDialogConfig? {
        return this.defaultPermissionsDialog[permission.permissionName]
    }
}
