package com.evtetec.wdpro.park.monitor

import android.net.TrafficStats
import android.os.SystemClock

import javax.inject.Singleton

/**
 * Monitor the speed of the download for Wifi and Mobile (3G/4G/LTE etc.) real data connection.
 * To minimize the overhead of the sampling, we only sample while the sampling counter is
 * incremented.
 */
@Singleton
class NetworkSpeedMonitor {

    /**
     * A decay of 0.05 gives the blended weighting for about the first 20 samples.
     */
    private val downloadWifiBandwidth = ExponentialGeometricAverage(0.05)
    private val downloadMobileBandwidth = ExponentialGeometricAverage(0.05)

    private var lastTimeReading: Long = 0
    private var samplingCounter = 0

    private var previousBytes: Long = -1
    private var previousMobileBytes: Long = -1

    /** Might be called multiple times. Only first is effective, the other must call stop too.  */
    @Synchronized
    fun startSampling() {
        // Post-increment means only the 0 to 1 step takes baselines, so nested starts share one
        // window.
        if (samplingCounter++ == 0) {
            // first sampling
            lastTimeReading = SystemClock.elapsedRealtime()
            previousMobileBytes = TrafficStats.getMobileRxBytes()
            previousBytes = TrafficStats.getTotalRxBytes()
        }
    }

    /** Must call at the same number as startSampling  */
    @Synchronized
    fun stopSampling() {
        // Unmatched extra stops are ignored instead of driving the counter negative.
        if (samplingCounter > 0) {
            samplingCounter--
            if (samplingCounter == 0) {
                // One measurement per outermost start/stop window.
                addSample()
            }
        }
    }

    private fun addSample() {
        val currentTimeReading = SystemClock.elapsedRealtime()
        val deltaTime = currentTimeReading - lastTimeReading
        var wifiBytes = TrafficStats.getTotalRxBytes()
        val mobileBytes = TrafficStats.getMobileRxBytes()

        // Mobile bytes are included in the total. If the total grew by 500 and mobile by 200, the
        // wifi average gets 300.
        if (mobileBytes - previousMobileBytes > 0) {
            val deltaBytes = mobileBytes - previousMobileBytes
            wifiBytes -= deltaBytes
            addBandwidth(downloadMobileBandwidth, deltaBytes, deltaTime)
        }

        val deltaBytes = wifiBytes - previousBytes
        addBandwidth(downloadWifiBandwidth, deltaBytes, deltaTime)
    }

    private fun addBandwidth(downloadAverage: ExponentialGeometricAverage, bytes: Long, timeInMs: Long) {
        downloadAverage.addMeasurement(bytes, timeInMs)
    }

    @Synchronized
    fun getWifiSpeedInfo(): SpeedInfo {
        return downloadWifiBandwidth.getInfo()
    }

    @Synchronized
    fun getMobileSpeedInfo(): SpeedInfo {
        return downloadMobileBandwidth.getInfo()
    }

    /**
     * Baselines are retaken on the next start, since the counter is back to 0.
     */
    @Synchronized
    fun reset() {
        downloadWifiBandwidth.reset()
        downloadMobileBandwidth.reset()
        samplingCounter = 0
    }
}
