/*
 * Runs block once and returns its value with the elapsed wall-clock time in whole milliseconds.
 */
@file:JvmName("MATimedResultKt")

package com.evtetec.wdpro.ma.support.time

import java.time.Duration

inline fun <T> measureTimedResult(block: () -> T): MATimedResult<T> {

    val timeBefore = System.currentTimeMillis()
    val result = block()
    val timeAfter = System.currentTimeMillis()

    return MATimedResult(Duration.ofMillis(timeAfter - timeBefore), result)
}
