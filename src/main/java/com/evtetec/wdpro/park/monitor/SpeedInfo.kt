package com.evtetec.wdpro.park.monitor

/**
 * Data container for download speed info.
 */
data class SpeedInfo(val totalTimeInMs: Long, val totalBytes: Long, val average: Double)
