/*
 * Pairs a computed result with the time taken to produce it.
 */
package com.evtetec.wdpro.ma.support.time

import java.time.Duration

data class MATimedResult<T>(
    val duration: Duration,
    val result: T
)
