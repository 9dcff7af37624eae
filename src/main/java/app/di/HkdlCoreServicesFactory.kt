/*
 * Builds a ProfileApptentiveSignInHandler from a Context and profile configuration and returns it
 * typed as PermissionStatus; each call creates a new instance.
 */
package app.di

import android.content.Context
import app.injection2.ProfileApptentiveSignInHandler
import app.permissions3.PermissionStatus
import com.evtetec.hkdlprofile.HKDLProfileConfiguration

@kotlin.jvm.JvmSuppressWildcards
class HkdlCoreServicesFactory {


    fun createServices(context: Context, hKDLProfileConfiguration: HKDLProfileConfiguration): PermissionStatus =
        ProfileApptentiveSignInHandler(context, hKDLProfileConfiguration)


}
