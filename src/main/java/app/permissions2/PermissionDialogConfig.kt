/*
 * Text for one permission dialog; the title may be absent.
 */
package app.permissions2

data class PermissionDialogConfig(
    val title: String?,
    val message: String
)
