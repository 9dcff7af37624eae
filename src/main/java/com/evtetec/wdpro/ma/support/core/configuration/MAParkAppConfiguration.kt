/*
 * Maps the app configuration's destination code to a MAParkAppDestination, and any code other than
 * the two known ones is recorded with the crash helper as a handled exception. It also returns the
 * private database name in a Result, recording the error and returning Failure when no name is
 * configured. A null destination code is treated as an empty string, so it falls into the unknown
 * case and both isDLR and isWDW return false.
 */
package com.evtetec.wdpro.ma.support.core.configuration

import android.annotation.SuppressLint
import com.evtetec.wdpro.commons.AppConfig
import com.evtetec.wdpro.ma.support.core.data.MAParkAppDestination
import com.evtetec.wdpro.ma.support.core.result.Result
import javax.inject.Inject
import app.tracking.CrashHelper

class MAParkAppConfiguration @Inject constructor(
    @SuppressLint("VisibleForTests")
    private val parkAppConfiguration: AppConfig,
    private val crashHelper: CrashHelper
) {

    @SuppressLint("VisibleForTests")
    private fun getTypeSafeDestinationCode(parkAppConfiguration: AppConfig): String {
        return parkAppConfiguration.destinationCode ?: ""
    }

    fun getDestinationCode(): MAParkAppDestination? = when (
        getTypeSafeDestinationCode(parkAppConfiguration)
    ) {
        WDW -> {
            MAParkAppDestination.WDW
        }

        DLR -> {
            MAParkAppDestination.DLR
        }

        else -> {
            // For a code such as "ABC", this records an IllegalStateException naming it, and the
            // function then returns null.
            crashHelper.recordHandledException(
                IllegalStateException(
                    "Non WDW or DLR destination found: ${
                    getTypeSafeDestinationCode(
                        parkAppConfiguration
                    )
                    }"
                )
            )
            null
        }
    }

    @SuppressLint("VisibleForTests")
    fun getPrivateDatabaseName(): Result<String> {
        return try {
            // checkNotNull throws IllegalStateException when the provider or its name is null, and
            // the catch turns that into a Failure.
            Result.Success(
                checkNotNull(
                    parkAppConfiguration.databaseNameProvider?.name,
                    lazyMessage = { "No private database name found" }
                )
            )
        } catch (t: Exception) {
            crashHelper.recordHandledException(t)
            Result.Failure(t)
        }
    }

    fun isDLR() = getTypeSafeDestinationCode(parkAppConfiguration) == DLR

    fun isWDW() = getTypeSafeDestinationCode(parkAppConfiguration) == WDW

    companion object {
        private const val WDW = "WDW"
        private const val DLR = "DLR"
    }
}
