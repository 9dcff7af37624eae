package com.evtetec.wdpro.ma.support.core.result

import g40.a_2

import app.tracking.CrashHelper

@a_2
interface MAResultExtensions {

    // Any exception thrown by block is reported to crashHelper and returned as a Failure.
    fun <R> runCatchingWith(crashHelper: CrashHelper, block: () -> R): Result<R> = try {
        Result.Success(block())
    } catch (e: Exception) {
        crashHelper.recordHandledException(e)
        Result.Failure(e)
    }
}
