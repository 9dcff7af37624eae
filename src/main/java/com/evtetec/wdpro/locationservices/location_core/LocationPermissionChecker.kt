package com.evtetec.wdpro.locationservices.location_core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object LocationPermissionChecker {
    /**
     * Both permissions are checked by default, so a coarse-only grant fails
     * hasMinimumLocationPermissions.
     */
    val FOREGROUND_LOCATION_PERMISSIONS = setOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val BACKGROUND_LOCATION_PERMISSIONS = setOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
    /**
     * Returns all foreground and background Location permissions as a list.
     */
    private fun getAvailableLocationPermissions(): List<String> {
        return (FOREGROUND_LOCATION_PERMISSIONS + BACKGROUND_LOCATION_PERMISSIONS).toList()
    }

    /**
     * Returns a list of all Location permissions granted via the system's permission system
     */
    fun getLocationPermissionsGranted(appContext: Context): Set<String> {
        // The result can include background location when granted, and is always a subset of these
        // three permissions.
        return getAvailableLocationPermissions().filter {
            // check permission
            ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }.toSet()
    }

    /**
     * Returns true if ALL location permissions requested are granted.
     * NOTE: this isn't checking if the request was prompted yet, just if the user granted the permissions.
     *
     * @param permissions [List<String>] of permissions to check, defaults to [FOREGROUND_LOCATION_PERMISSIONS]
     */
    fun hasMinimumLocationPermissions(
        appContext: Context,
        permissions: List<String> = FOREGROUND_LOCATION_PERMISSIONS.toList()
    ): Boolean {
        // Returns true for an empty permissions list.
        return permissions.all {
            ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
