/*
 * Holds total time and bytes plus the average in bits per millisecond, which is -1 before any
 * sample.
 */
package app.diagnostics

data class SpeedInfo(val totalTimeInMs: Long, val totalBytes: Long, val average: Double)
