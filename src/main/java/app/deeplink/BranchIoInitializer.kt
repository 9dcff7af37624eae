/*
 * Sets up the Branch SDK at application start. Logging is enabled outside release builds. When the
 * config enables Branch test mode, the SDK switches to test mode and uses the test key; otherwise
 * it uses the live key.
 */
package app.deeplink

import android.app.Application
import app.dashboard3.AppConfig
import com.evtetec.wdpro.commons.ParkAppConfiguration
import io.branch.referral.Branch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BranchIoInitializer @Inject constructor(
    private val parkAppConfiguration: ParkAppConfiguration,
    private val branchIoEnvironment: BranchIoEnvironment,
    private val parkLibSecretConfig: AppConfig
) : DeepLinkInitializer {

    override fun initialize(application: Application) {
        if (!parkAppConfiguration.isRelease) {
            Branch.enableLogging()
        }
        if (parkLibSecretConfig.isBranchIoTestEnabled) {
            Branch.enableTestMode()
            // A null test key skips getAutoInstance, but test mode has already been switched on
            // above.
            branchIoEnvironment.testBranchKey?.let { branchKey ->
                Branch.getAutoInstance(application, branchKey)
            }
        } else {
            branchIoEnvironment.liveBranchKey?.let { branchKey ->
                Branch.getAutoInstance(application, branchKey)
            }
        }
    }
}
