@file:JvmName("DasPrimarySelectionScreenContentRepositoryKt")

package com.evtetec.wdpro.ma.das.cms.dynamicdata.primary_selection

import com.evtetec.wdpro.ma.support.core.result.Result
import app.tracking.CrashHelper

// Runs the block, recording any exception and returning it as a failure.
inline fun <R : Any> CrashHelper.runCatchingWith(block: () -> R): Result<R> = try {
    Result.Success(block())
} catch (exception: Exception) {
    // Only Exception is caught; Errors propagate and are not recorded.
    recordHandledException(exception)
    Result.Failure(exception)
}
