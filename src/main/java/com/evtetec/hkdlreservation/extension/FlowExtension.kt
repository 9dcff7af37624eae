package com.evtetec.hkdlreservation.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits the first value and then drops values until periodMillis has passed since the last emission.
fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    require(periodMillis > 0) { "period should be positive" }
    return flow {
        // Starting at zero lets the first value through, because the current epoch time far
        // exceeds any period.
        var lastTime = 0L
        collect { value ->
            val currentTime = System.currentTimeMillis()
            // If the wall clock is set back, this gap goes negative and values are dropped until
            // the period passes again.
            if (currentTime - lastTime >= periodMillis) {
                lastTime = currentTime
                emit(value)
            }
        }
    }
}
