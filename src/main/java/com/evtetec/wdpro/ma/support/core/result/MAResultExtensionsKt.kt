/*
 * Runs block and returns its value as Success; if it throws an Exception, that exception is
 * reported to crashHelper and returned as Failure, while Errors are not caught.
 */
@file:JvmName("MAResultExtensionsKt")

package com.evtetec.wdpro.ma.support.core.result

import app.tracking.CrashHelper

fun <R> runCatchingWith(crashHelper: CrashHelper, block: () -> R): Result<R> =
    try {
        Result.Success(block())
    } catch (e: Exception) {
        crashHelper.recordHandledException(e)
        Result.Failure(e)
    }
