/*
 * Contract for reading one permission's grant, permanent-denial and rationale state.
 */
package app.permissions3

interface PermissionStatus {
    fun isGranted(): Boolean
    fun isPermanentlyDenied(): Boolean
    fun shouldShowRationale(): Boolean
    fun getPermissionType(): String?
}
