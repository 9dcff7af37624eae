/*
 * Answers PermissionStatus queries with fixed values (granted, no rationale, permanently denied)
 * and reuses getPermissionType to read the HKDL user profile's membership IDs. A missing profile
 * or an empty ID list yields null; otherwise the list's toString form is returned.
 */
package app.injection2

import android.content.Context
import app.permissions3.PermissionStatus
import com.evtetec.hkdlprofile.HKDLProfileConfiguration
import javax.inject.Inject

class ProfileApptentiveSignInHandler @Inject constructor(
    private val context: Context,
    private val hKDLProfileConfiguration: HKDLProfileConfiguration
) : PermissionStatus {
    override fun isGranted(): Boolean {
        return true
    }

    override fun shouldShowRationale(): Boolean {
        return false
    }

    override fun isPermanentlyDenied(): Boolean {
        return true
    }

    override fun getPermissionType(): String? {
        val profile = hKDLProfileConfiguration.hkdllProfileServiceProvider.getHKDLUserProfile(context)
        val membershipIds = profile?.membershipIds
        if (membershipIds.isNullOrEmpty()) {
            return null
        }
        return membershipIds.toString()
    }
}
