/*
 * Reports support only when the device runs API level 33 (TIRAMISU) or later.
 */
package app.permissions3

import android.os.Build
import javax.inject.Inject

class Android13PermissionSupport @Inject internal constructor(
) : PermissionSupport {

    override fun isSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

}
