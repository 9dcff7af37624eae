/*
 * Guards for DASH setup: each check returns normally when valid and throws
 * IllegalArgumentException when the sync gateway URL is null or WeldeRelConfig has the private
 * database turned off.
 */
package app.dash

import annotations.ExportedApi
import app.welderel.WeldeRelConfig

object DashConfigValidator {
    @JvmStatic
    @ExportedApi
    fun validateSyncGatewayUrl(syncGatewayUrl: String?) {
        if (syncGatewayUrl == null) {
            throw IllegalArgumentException("DASH - The syncGatewayUrl should not be null")
        }
    }

    @JvmStatic
    @ExportedApi
    fun validatePrivateDatabaseEnabled(weldeRelConfig: WeldeRelConfig) {
        if (!weldeRelConfig.privateDatabaseEnabled) {
            throw IllegalArgumentException("DASH - Private database usage is disabled. Check WeldeRelConfig")
        }
    }
}
