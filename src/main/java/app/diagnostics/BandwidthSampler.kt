package app.diagnostics

import android.net.TrafficStats
import android.os.SystemClock
import javax.inject.Singleton

/**
 * Bandwidth sampling helper.
 */
@Singleton
class BandwidthSampler {
    companion object {
        /**
         * A value that indicates a slow decay rate so incoming samples have minimal weight.
         */
        private const val SLOW_DECAY_CONSTANT = 0.05
    }

    private var lastTimeReading = 0L
    private var previousMobileBytes = -1L
    private var previousBytes = -1L
    /**
     * Number of outstanding calls. A sample spans from the first recordCall to the stopSampling
     * that brings this back to zero.
     */
    private var samplingCounter = 0

    /**
     * Both averages use the slow decay, so past the warm-up each new sample carries 5% of the
     * weight.
     */
    private val downloadWifiBandwidth = BandwidthAverage(SLOW_DECAY_CONSTANT)
    private val downloadMobileBandwidth = BandwidthAverage(SLOW_DECAY_CONSTANT)
    private val callsCount = CallCounter()
    private val samplingCallsCount = CallCounter()

    private fun recordSample(downloadAverage: BandwidthAverage, bytes: Long, timeInMs: Long) {
        if (downloadAverage.addSample(bytes, timeInMs)) {
            // Call counts are merged only when the bandwidth sample was accepted. The per-sample
            // counts are cleared either way.
            callsCount.addSamples(samplingCallsCount)
        }
        samplingCallsCount.reset()
    }

    private fun flushSamples() {
        samplingCallsCount.toAnalyticsMap().toList().also { list -> list.joinToString("\n") { item -> "${item.first}: ${item.second}" } }

        // elapsedRealtime is monotonic, so wall-clock changes do not distort the elapsed time.
        val currentTime = SystemClock.elapsedRealtime()
        val calculatedTime = currentTime - lastTimeReading

        var currentBytes = TrafficStats.getTotalRxBytes()
        val currentMobileBytes = TrafficStats.getMobileRxBytes()
        val downloadMobileBytes = currentMobileBytes - previousMobileBytes
        if (downloadMobileBytes > 0) {
            // Mobile bytes are taken out of the total so the rest counts as WiFi. For example,
            // start at 5000 total and 2000 mobile, end at 6000 and 2300: mobile is 300, and WiFi
            // is 5700 - 5000 = 700.
            currentBytes -= downloadMobileBytes
            recordSample(downloadMobileBandwidth, downloadMobileBytes, calculatedTime)
        }

        // get the current totals and calculate based on elapsed time
        val downloadBytes = currentBytes - previousBytes
        // If a mobile sample was recorded first, samplingCallsCount is already reset, so this adds
        // no call counts.
        recordSample(downloadWifiBandwidth, downloadBytes, calculatedTime)
    }

    /**
     * Returns the current call counts.  Call may be called around the same time as other sampling calls - so it needs to be
     * synchronized.
     *
     * @return Returns the current [HashMap] of [String] to [Int]
     */
    @Synchronized
    fun getCallCounts(): HashMap<String, Int> {
        return callsCount.toAnalyticsMap()
    }

    /**
     * Returns the current mobile data bandwidth.  Call may be called around the same time as other sampling calls - so it needs to be
     * synchronized.
     *
     * @return Returns the [SpeedInfo] for mobile data
     */
    @Synchronized
    fun getMobileBandwidth(): SpeedInfo {
        return downloadMobileBandwidth.snapshot()
    }

    /**
     * Returns the recorded Wifi bandwidth.  Call may be called around the same time as other sampling calls - so it needs to be
     * synchronized.
     *
     * @return Returns the [SpeedInfo] for WiFi data
     */
    @Synchronized
    fun getWifiBandwidth(): SpeedInfo {
        return downloadWifiBandwidth.snapshot()
    }

    /**
     * Resets all values and counters.
     */
    @Synchronized
    fun reset() {
        downloadWifiBandwidth.reset()
        downloadMobileBandwidth.reset()
        samplingCounter = 0
        callsCount.reset()
    }

    /**
     * Records a new call event as part of the sampling process.
     *
     * @param callType The [CallType] to record
     */
    @Synchronized
    fun recordCall(callType: CallType) {
        // start a new sample on the first outstanding call
        when (val currentCount = samplingCounter++) {
            // Only the first outstanding call takes the baseline readings. Nested calls only add
            // to the counts.
            0 -> {
                // get the current timestamp
                lastTimeReading = SystemClock.elapsedRealtime()

                // get the current count of mobile, total count will be calculated during reading
                previousMobileBytes = TrafficStats.getMobileRxBytes()
                previousBytes = TrafficStats.getTotalRxBytes()
            }
        }
        samplingCallsCount.increment(callType)
    }

    /**
     * Attempts to stop the recorded attempt.  If it is the last counted item, then the sample will be recorded.
     */
    @Synchronized
    fun stopSampling() {
        // if we're greater than 0 then we're existing sampling, reduce
        if (samplingCounter > 0) {
            // stopSampling with no open sample is ignored, so the counter never drops below zero.
            val endingSampling = --samplingCounter
            // if we're dropping to 0, then write the sample
            if (endingSampling == 0) {
                // Flushes once, when the last outstanding call ends, covering the whole span since
                // the first call.
                flushSamples()
            }
        }
    }
}
