/*
 * Declares a request that takes a fragment, a settings request code, a permission request code and
 * an optional listener.
 */
package app.permissions2

import androidx.fragment.app.Fragment

@g40.a_2
interface FragmentPermissionAction {

    @g40.a_2
    fun requestWithSettings(
        fragment: Fragment,
        settingsRequestCode: Int,
        permissionRequestCode: Int,
        permissionsListener: PermissionsListener? = null
    )
}
