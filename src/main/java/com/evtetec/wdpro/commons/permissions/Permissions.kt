package com.evtetec.wdpro.commons.permissions

import android.Manifest

enum class Permissions(val permissionName: String, val analyticsName: String) {
    LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, "Location"),
    BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "BackgroundLocation"),
    CAMERA(Manifest.permission.CAMERA, "Camera"),
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Storage"),
    ACCOUNTS(Manifest.permission.GET_ACCOUNTS, "Accounts"),
    BLUETOOTH(Manifest.permission.BLUETOOTH, "Bluetooth enable");

    companion object {
        /**
         * Method uses to find the Permissions type for a specific permission name.
         * @param name - the specific permission name being requested.
         * @returns Permissions corresponding to the permission name.
         */
        fun getPermissionByName(name: String): Permissions? {
            for (permission in values()) {
                if (permission.permissionName == name) {
                    return permission
                }
            }

            return null
        }
    }
}
