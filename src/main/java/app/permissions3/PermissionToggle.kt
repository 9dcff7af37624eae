/*
 * Contract for writing and reading back one enabled/disabled flag.
 */
package app.permissions3

interface PermissionToggle {
    fun setEnabled(isEnabled: Boolean)
    fun isEnabled(): Boolean
}
