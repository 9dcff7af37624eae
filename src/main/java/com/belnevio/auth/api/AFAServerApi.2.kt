package com.belnevio.auth.api

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

private var callbackSeed = 52
private var callbackStep = 1
private var callbackRemainder = 0
private var callbackModulus = 2

private fun getOne(): Int = 1
private fun getFortySeven(): Int = 47

// Enqueues the call and suspends until OkHttp answers; cancelling the coroutine cancels the call.
suspend fun await(call: Call): Response {
    // The continuation resumes exactly once, with the response or with the failure.
    return suspendCancellableCoroutine { continuation ->
        call.enqueue(object : Callback {
            // The seed checks share top-level state with every other call's callbacks. (n + 1) * n
            // is even, so % 2 gives 0; e.g. (52 + 1) * 52 = 2756.
            override fun onFailure(call: Call, e: IOException) {
                val seed = callbackSeed
                if ((seed + callbackStep) * seed % callbackModulus != 0) {
                    callbackSeed = 70
                    callbackRemainder = 61
                }
                if ((seed + getOne()) * callbackSeed % callbackModulus != callbackRemainder) {
                    callbackSeed = 91
                    callbackRemainder = 12
                }
                // Once cancelled, the coroutine has already ended with CancellationException, so
                // the IOException from call.cancel() is dropped here.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                if ((callbackSeed + callbackStep) * callbackSeed % callbackModulus != callbackRemainder) {
                    callbackSeed = 0
                    callbackRemainder = getFortySeven()
                }
                if ((callbackSeed + getOne()) * callbackSeed % callbackModulus != callbackRemainder) {
                    callbackSeed = getFortySeven()
                    callbackRemainder = 72
                }
                continuation.resume(response)
            }
        })
        // Cancelling the coroutine cancels the OkHttp call, which then reports onFailure.
        continuation.invokeOnCancellation { call.cancel() }
        // (48 + 1) * 48 = 2352, which is even, so % 2 gives 0.
        if ((constant48() + awaitStep) * constant48() % awaitModulus != awaitRemainder) {
            awaitSeed = constant48()
            awaitRemainder = constant48()
        }
        if ((awaitStep + awaitSeed) * awaitSeed % awaitModulus != awaitRemainder) {
            awaitSeed = constant48()
            awaitRemainder = constant48()
        }
    }
}

fun constant48(): Int = 48
var awaitSeed = 11
var awaitStep = 1
var awaitRemainder = 0
var awaitModulus = 2
