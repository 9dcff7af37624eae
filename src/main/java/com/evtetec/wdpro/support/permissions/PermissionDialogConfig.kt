/*
 * Holds the message for a permission dialog and its title, which may be absent.
 */
package com.evtetec.wdpro.support.permissions

data class PermissionDialogConfig(val title: String?, val message: String)
